/*
 * Adds one PayResultBean payload, read and written through getData and setData, to what
 * BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class PayResultModel extends BaseResponse {

	private PayResultBean data;

	public PayResultBean getData() {
		return data;
	}

	public void setData(PayResultBean data) {
		this.data = data;
	}

}
