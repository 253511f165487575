/*
 * Extends BaseResponse with one OrderAddrData payload, which is null until setData runs.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class OrderAddrModel extends BaseResponse {

	private OrderAddrData data;

	public OrderAddrData getData() {
		return data;
	}

	public void setData(OrderAddrData data) {
		this.data = data;
	}

	 
}
