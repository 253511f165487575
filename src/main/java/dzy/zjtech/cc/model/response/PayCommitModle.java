/*
 * Adds one PayCommitData payload, read and written through getData and setData, to what
 * BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class PayCommitModle  extends BaseResponse {
	private PayCommitData data;

	public PayCommitData getData() {
		return data;
	}

	public void setData(PayCommitData data) {
		this.data = data;
	}

	
}
