/*
 * Data holder for one order line, with ten fields and matching getters and setters that store
 * values unchanged.
 */
package dzy.zjtech.cc.model.response;

public class OrderDetailDto {

	/**
	 * couponFree is an int while skuPrice is a double, so combining them mixes integer and
	 * floating-point arithmetic.
	 */
	private int couponFree;

	private String couponNo;

	private int id;

	private int orderId;

	private int skuIId;

	private String skuIcon;

	private String skuName;

	private int skuNum;

	/**
	 * A double, so a line total such as skuPrice times skuNum, for example 19.9 times 3, may not
	 * come out exactly 59.7.
	 */
	private double skuPrice;

	private String supplierName;

	public int getCouponFree() {
		return couponFree;
	}

	public String getCouponNo() {
		return couponNo;
	}

	public int getId() {
		return id;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getSkuIId() {
		return skuIId;
	}

	public String getSkuIcon() {
		return skuIcon;
	}

	public String getSkuName() {
		return skuName;
	}

	public int getSkuNum() {
		return skuNum;
	}

	public double getSkuPrice() {
		return skuPrice;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setCouponFree(int couponFree) {
		this.couponFree = couponFree;
	}

	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setSkuIId(int skuIId) {
		this.skuIId = skuIId;
	}

	public void setSkuIcon(String skuIcon) {
		this.skuIcon = skuIcon;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	public void setSkuNum(int skuNum) {
		this.skuNum = skuNum;
	}

	public void setSkuPrice(double skuPrice) {
		this.skuPrice = skuPrice;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

}
