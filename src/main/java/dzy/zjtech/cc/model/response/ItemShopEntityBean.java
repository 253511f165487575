/*
 * Plain data holder for a shop record. It has ten private fields, each exposed through a getter
 * and setter pair that store and return the value unchanged. Int fields default to 0 and String
 * fields to null until set.
 */
package dzy.zjtech.cc.model.response;

public class ItemShopEntityBean {

	/**
	 * A String with no parsing, so any text the setter receives is kept.
	 */
	private String createTime;

	private int delStatus;

	private int isUse;

	private String makerName;

	/**
	 * A separately stored int, not counted from any product list, so nothing here keeps it in step
	 * with the products a caller holds.
	 */
	private int productCount;

	private String remark;

	/**
	 * shopBackground and shopPortrait are plain Strings; no URL or path format is checked.
	 */
	private String shopBackground;

	private String shopName;

	private String shopPortrait;

	private int userId;
	
	public String getCreateTime(){
		return createTime;
	}

	public int getDelStatus(){
		return delStatus;
	}

	public int getIsUse(){
		return isUse;
	}

	public String getMakerName(){
		return makerName;
	}

	public int getProductCount(){
		return productCount;
	}

	public String getRemark(){
		return remark;
	}

	public String getShopBackground(){
		return shopBackground;
	}

	public String getShopName(){
		return shopName;
	}

	public String getShopPortrait(){
		return shopPortrait;
	}

	public int getUserId(){
		return userId;
	}

	public void setCreateTime(String createTime){
		this.createTime = createTime;
	}

	public void setDelStatus(int delStatus){
		this.delStatus = delStatus;
	}

	public void setIsUse(int isUse){
		this.isUse = isUse;
	}

	public void setMakerName(String makerName){
		this.makerName = makerName;
	}

	public void setProductCount(int productCount){
		this.productCount = productCount;
	}

	public void setRemark(String remark){
		this.remark = remark;
	}

	public void setShopBackground(String shopBackground){
		this.shopBackground = shopBackground;
	}

	public void setShopName(String shopName){
		this.shopName = shopName;
	}

	public void setShopPortrait(String shopPortrait){
		this.shopPortrait = shopPortrait;
	}

	public void setUserId(int userId){
		this.userId = userId;
	}

}
