/*
 * Serializable holder of four public strings, read and written directly with no accessors.
 */
package dzy.zjtech.cc.model.response;

import java.io.Serializable;

public class SaleMenuBean implements Serializable {
	public String title1;
	public String content1;
	public String title2;
	public String content2;
}
