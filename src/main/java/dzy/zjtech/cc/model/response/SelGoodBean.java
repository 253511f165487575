/*
 * Holds a list of GoodsContentList entries plus an int startNum that defaults to 0; the list
 * getter returns the stored reference.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class SelGoodBean {
	private List<GoodsContentList> contentList;

	private int startNum;

	public List<GoodsContentList> getContentList() {
		return contentList;
	}

	public int getStartNum() {
		return startNum;
	}

	public void setContentList(List<GoodsContentList> contentList) {
		this.contentList = contentList;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
	}

}
