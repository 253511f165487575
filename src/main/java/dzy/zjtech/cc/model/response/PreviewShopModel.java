/*
 * Adds one PreviewShopBean payload, read and written through getData and setData, to what
 * BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class PreviewShopModel extends BaseResponse {
	private PreviewShopBean data;

	public PreviewShopBean getData() {
		return data;
	}

	public void setData(PreviewShopBean data) {
		this.data = data;
	}

}
