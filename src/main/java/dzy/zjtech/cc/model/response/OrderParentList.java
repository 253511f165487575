/*
 * Groups several OrderList entries under one parentOrderNo and repeats the coupon, delivery and
 * coupon-total fields that also appear on each child order. Accessors store and return values
 * unchanged, and getOrderList hands back the same list that was set.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class OrderParentList {
	private String couponDeductFee;
	private String couponNo;
	private String deliverID;
	/**
	 * An int flag rather than a boolean; it stays 0 when never set.
	 */
	private int isPay;
	private List<OrderList> orderList;
	private String parentOrderNo;
	private String totalCouponFree;
	public String getCouponDeductFee() {
		return couponDeductFee;
	}
	public String getCouponNo() {
		return couponNo;
	}
	public String getDeliverID() {
		return deliverID;
	}
	public int getIsPay() {
		return isPay;
	}
	public List<OrderList> getOrderList() {
		return orderList;
	}
	public String getParentOrderNo() {
		return parentOrderNo;
	}
	public String getTotalCouponFree() {
		return totalCouponFree;
	}
	public void setCouponDeductFee(String couponDeductFee) {
		this.couponDeductFee = couponDeductFee;
	}
	public void setCouponNo(String couponNo) {
		this.couponNo = couponNo;
	}
	public void setDeliverID(String deliverID) {
		this.deliverID = deliverID;
	}
	public void setIsPay(int isPay) {
		this.isPay = isPay;
	}
	/**
	 * No copy is taken, so edits to the passed list show up here.
	 */
	public void setOrderList(List<OrderList> orderList) {
		this.orderList = orderList;
	}
	public void setParentOrderNo(String parentOrderNo) {
		this.parentOrderNo = parentOrderNo;
	}
	public void setTotalCouponFree(String totalCouponFree) {
		this.totalCouponFree = totalCouponFree;
	}
	
	
}
