/*
 * Holds payment details: creation and expiry times as long, needPay and usableMoney as double, and
 * the payOrderNo, openId and phone strings. Setters store values as given, with no check that
 * needPay fits within usableMoney or that expireTime follows createTime.
 */
package dzy.zjtech.cc.model.response;

public class PayInfoData {
	private long createTime;
	private long expireTime;
	/**
	 * Double amounts; round before display, since binary doubles hold most decimal fractions only
	 * approximately.
	 */
	private double needPay;
	private String openId;
	private String payOrderNo;
	private String phone;
	  private double usableMoney;
	public long getCreateTime() {
		return createTime;
	}
	public long getExpireTime() {
		return expireTime;
	}
	public double getNeedPay() {
		return needPay;
	}
	public String getOpenId() {
		return openId;
	}
	public String getPayOrderNo() {
		return payOrderNo;
	}
	public String getPhone() {
		return phone;
	}
	public double getUsableMoney() {
		return usableMoney;
	}
	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}
	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}
	public void setNeedPay(double needPay) {
		this.needPay = needPay;
	}
	public void setOpenId(String openId) {
		this.openId = openId;
	}
	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setUsableMoney(double usableMoney) {
		this.usableMoney = usableMoney;
	}

	
}
