/*
 * Holds a title and content String pair as public fields, both null until assigned.
 */
package dzy.zjtech.cc.model.response;

public class MakerTeamMenuBean {

	public String title;
	public String content;
}
