/*
 * Holds a payment result: payOrderNo, a transactionId, totalFee as text, and a boolean
 * haveMakerGoods that is false until set.
 */
package dzy.zjtech.cc.model.response;

public class PayResultBean {
	private boolean haveMakerGoods;
	private String  payOrderNo;
	/**
	 * Kept as a String, so a caller must parse it before any arithmetic.
	 */
	private String totalFee;
	private String transactionId;
	
	
	
	public boolean getHaveMakerGoods() {
		return haveMakerGoods;
	}
	public String getPayOrderNo() {
		return payOrderNo;
	}
	
	public String getTotalFee() {
		return totalFee;
	}
	public String getTransactionId() {
		return transactionId;
	}
	public void setHaveMakerGoods(boolean haveMakerGoods) {
		this.haveMakerGoods = haveMakerGoods;
	}
	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}
	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}
	public void setTransactionId(String transactionId) {
		this.transactionId = transactionId;
	}
	
	
	
}
