/*
 * Extends BaseResponse with one MyShopBean payload, held in data.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class MyShopModel extends BaseResponse {

	private MyShopBean data;

	public MyShopBean getData() {
		return data;
	}

	public void setData(MyShopBean data) {
		this.data = data;
	}

	 
}
