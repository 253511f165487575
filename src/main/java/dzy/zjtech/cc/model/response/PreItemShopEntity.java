/*
 * Describes one shop for the preview: names, images, a remark, a creation time as String, a
 * product count and a userId. The int flags delStatus and isUse have no named constants here and
 * default to 0 when unset, as does productCount. It sits inside PreviewShopBean next to the shop's
 * item list.
 */
package dzy.zjtech.cc.model.response;

public class PreItemShopEntity {
	/**
	 * A String rather than a date type, so sorting or comparing times needs parsing first.
	 */
	private String createTime;
	/**
	 * Int flag; 0 when never set.
	 */
	private int delStatus;
	private int isUse;
	private String makerName;
	private int productCount;
	private String remark;
	private String shopBackground;
	private String shopName;
	private String shopPortrait;
	private int userId;

	public String getCreateTime() {
		return createTime;
	}

	public int getDelStatus() {
		return delStatus;
	}

	public int getIsUse() {
		return isUse;
	}

	public String getMakerName() {
		return makerName;
	}

	public int getProductCount() {
		return productCount;
	}

	public String getRemark() {
		return remark;
	}

	public String getShopBackground() {
		return shopBackground;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopPortrait() {
		return shopPortrait;
	}

	public int getUserId() {
		return userId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDelStatus(int delStatus) {
		this.delStatus = delStatus;
	}

	public void setIsUse(int isUse) {
		this.isUse = isUse;
	}

	public void setMakerName(String makerName) {
		this.makerName = makerName;
	}

	public void setProductCount(int productCount) {
		this.productCount = productCount;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setShopBackground(String shopBackground) {
		this.shopBackground = shopBackground;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopPortrait(String shopPortrait) {
		this.shopPortrait = shopPortrait;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

}
