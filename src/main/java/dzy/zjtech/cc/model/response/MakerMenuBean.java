/*
 * Holds a menu entry's id, iconId and title as public fields, with no accessors or checks.
 */
package dzy.zjtech.cc.model.response;

public class MakerMenuBean {
	public int id;
	public int iconId;
	public String title;
}
