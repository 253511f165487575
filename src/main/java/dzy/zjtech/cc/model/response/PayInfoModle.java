/*
 * Adds one PayInfoData payload, read and written through getData and setData, to what BaseResponse
 * already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class PayInfoModle  extends BaseResponse {
	private PayInfoData data;

	public PayInfoData getData() {
		return data;
	}

	public void setData(PayInfoData data) {
		this.data = data;
	}
	
}
