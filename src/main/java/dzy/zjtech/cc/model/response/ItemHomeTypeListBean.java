/*
 * Holds one entry of five values (id, isUse, order, showStr and topTypeId), each read and written
 * through plain getters and setters with no validation.
 */
package dzy.zjtech.cc.model.response;

public class ItemHomeTypeListBean {

	private int id;

	private int isUse;

	/**
	 * order is only stored here; nothing in this class sorts by it or checks it for duplicates.
	 */
	private int order;

	private String showStr;

	private int topTypeId;
	
	public int getId(){
		return id;
	}

	public int getIsUse(){
		return isUse;
	}

	public int getOrder(){
		return order;
	}

	public String getShowStr(){
		return showStr;
	}

	public int getTopTypeId(){
		return topTypeId;
	}

	public void setId(int id){
		this.id = id;
	}

	public void setIsUse(int isUse){
		this.isUse = isUse;
	}

	public void setOrder(int order){
		this.order = order;
	}

	public void setShowStr(String showStr){
		this.showStr = showStr;
	}

	public void setTopTypeId(int topTypeId){
		this.topTypeId = topTypeId;
	}

}
