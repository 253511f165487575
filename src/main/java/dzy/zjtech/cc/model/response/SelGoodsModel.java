/*
 * Adds one SelGoodBean payload through getData and setData to what BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class SelGoodsModel extends BaseResponse{

	private SelGoodBean data;

	public SelGoodBean getData() {
		return data;
	}

	public void setData(SelGoodBean data) {
		this.data = data;
	}

}
