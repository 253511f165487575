/*
 * Wraps a single payOrderNo string with a plain getter and setter; null until set.
 */
package dzy.zjtech.cc.model.response;

public class PayCommitData {
	private String payOrderNo;

	public String getPayOrderNo() {
		return payOrderNo;
	}

	public void setPayOrderNo(String payOrderNo) {
		this.payOrderNo = payOrderNo;
	}

}
