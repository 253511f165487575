/*
 * Holds one order as a plain data object: each field is private, read through a getter and written
 * through a setter that stores the argument with no check or conversion. Money fields mix types:
 * payMoney and realPayMoney are double, while couponDeductFee, totalCouponFree, totalFree and
 * transFee stay as String, so any arithmetic across them needs parsing first. Instances are the
 * elements of OrderParentList's orderList, whose parent carries several of the same field names.
 */
package dzy.zjtech.cc.model.response;

import java.util.List;

public class OrderList  {
	private String address;
	private String couponDeductFee;  //优惠券抵消的现金
	private String couponNo;   //使用的优惠券编号
	private String deliverID;  //配送单号
	/**
	 * A long that stays 0 when never set, which a caller cannot tell apart from a real zero.
	 */
	private long expireTime;  //过期时间 
	private String id;
	/**
	 * Kept as a String, not a boolean, so a caller must compare its text rather than test it.
	 */
	private String iscomment;
	private String orderDate;  //下单日期
	/**
	 * Line items of this order; null until set.
	 */
	private List<OrderDetailDto> orderDetailDto;
	/**
	 * A second date-like String next to orderDate; both are stored as given, with no parsing here.
	 */
	private String orderDt;
	private String orderNo;
	/**
	 * Raw int code with no mapping in this class; this and orderType both default to 0 when unset.
	 */
	private int orderStatus; //订单状态
	private int orderType; //订单类型
	/**
	 * Links this order to a group; OrderParentList holds the same field one level up.
	 */
	private String parentOrderNo;  //父订单号
	/**
	 * A double, so sums can pick up binary rounding (0.1 + 0.2 gives 0.30000000000000004); round
	 * before showing or comparing with realPayMoney.
	 */
	private double payMoney; //原价
	private String phone; //手机号码
	private String platPayNo;  //平台支付单号
	private String platform;  // 订单平台
	private double realPayMoney;  //实付钱
	private String receiver; //收货人
	private String source;
	private long systemTime;  //系统时间
	/**
	 * Stored separately from orderDetailDto, so nothing here keeps it equal to the number of line
	 * items.
	 */
	private int totalCount;   //商品数量
	private String totalCouponFree;
	private String totalFree;
	private String transFee;
	private int userId;
	
	
	
	
	public String getAddress() {
		return address;
	}


	public String getCouponDeductFee() {
		return couponDeductFee;
	}


	public String getCouponNo() {
		return couponNo;
	}


	public String getDeliverID() {
		return deliverID;
	}


	public long getExpireTime() {
		return expireTime;
	}


	public String getId() {
		return id;
	}


	public String getIscomment() {
		return iscomment;
	}


	public String getOrderDate() {
		return orderDate;
	}


	/**
	 * Returns the stored list itself, not a copy, so a caller that edits it changes this order
	 * too.
	 */
	public List<OrderDetailDto> getOrderDetailDto() {
		return orderDetailDto;
	}


	public String getOrderDt() {
		return orderDt;
	}


	public String getOrderNo() {
		return orderNo;
	}


	public int getOrderStatus() {
		return orderStatus;
	}


	public int getOrderType() {
		return orderType;
	}


	public String getParentOrderNo() {
		return parentOrderNo;
	}


	public double getPayMoney() {
		return payMoney;
	}


	public String getPhone() {
		return phone;
	}


	public String getPlatPayNo() {
		return platPayNo;
	}


	public String getPlatform() {
		return platform;
	}


	public double getRealPayMoney() {
		return realPayMoney;
	}


	public String getReceiver() {
		return receiver;
	}


	public String getSource() {
		return source;
	}


	public long getSystemTime() {
		return systemTime;
	}


	public int getTotalCount() {
		return totalCount;
	}


	public String getTotalCouponFree() {
		return totalCouponFree;
	}


	public String getTotalFree() {
		return totalFree;
	}


	public String getTransFee() {
		return transFee;
	}


	public int getUserId() {
		return userId;
	}



	public void setAddress(String address) {
		this.address = address;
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


	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}


	public void setId(String id) {
		this.id = id;
	}


	public void setIscomment(String iscomment) {
		this.iscomment = iscomment;
	}


	public void setOrderDate(String orderDate) {
		this.orderDate = orderDate;
	}


	/**
	 * Keeps the caller's list reference; later changes to that list show through
	 * getOrderDetailDto.
	 */
	public void setOrderDetailDto(List<OrderDetailDto> orderDetailDto) {
		this.orderDetailDto = orderDetailDto;
	}


	public void setOrderDt(String orderDt) {
		this.orderDt = orderDt;
	}


	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}


	public void setOrderStatus(int orderStatus) {
		this.orderStatus = orderStatus;
	}


	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}


	public void setParentOrderNo(String parentOrderNo) {
		this.parentOrderNo = parentOrderNo;
	}


	public void setPayMoney(double payMoney) {
		this.payMoney = payMoney;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public void setPlatPayNo(String platPayNo) {
		this.platPayNo = platPayNo;
	}


	public void setPlatform(String platform) {
		this.platform = platform;
	}


	public void setRealPayMoney(double realPayMoney) {
		this.realPayMoney = realPayMoney;
	}


	public void setReceiver(String receiver) {
		this.receiver = receiver;
	}


	public void setSource(String source) {
		this.source = source;
	}


	public void setSystemTime(long systemTime) {
		this.systemTime = systemTime;
	}


	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}


	public void setTotalCouponFree(String totalCouponFree) {
		this.totalCouponFree = totalCouponFree;
	}


	public void setTotalFree(String totalFree) {
		this.totalFree = totalFree;
	}


	public void setTransFee(String transFee) {
		this.transFee = transFee;
	}


	public void setUserId(int userId) {
		this.userId = userId;
	}
	
	
	
}
