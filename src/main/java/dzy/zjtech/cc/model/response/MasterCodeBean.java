/*
 * Holds a single public String field, masterCode, with no accessors.
 */
package dzy.zjtech.cc.model.response;

public class MasterCodeBean {
	/**
	 * 邀请码
	 */
	public String masterCode;
}
