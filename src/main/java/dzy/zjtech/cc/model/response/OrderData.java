/*
 * Holds a page of OrderParentList entries together with startNum, an int that defaults to 0.
 */
package dzy.zjtech.cc.model.response;

public class OrderData {

	/**
	 * The list reference is stored and returned as is, so the caller and this bean share one list.
	 */
	private java.util.List<OrderParentList> parentList;

	private int startNum;
	
	public java.util.List<OrderParentList> getParentList(){
		return parentList;
	}

	public int getStartNum(){
		return startNum;
	}

	public void setParentList(java.util.List<OrderParentList> parentList){
		this.parentList = parentList;
	}

	public void setStartNum(int startNum){
		this.startNum = startNum;
	}

}
