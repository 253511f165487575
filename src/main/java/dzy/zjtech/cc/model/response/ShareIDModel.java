/*
 * Adds one ShareIDBean payload through getData and setData to what BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class ShareIDModel  extends BaseResponse {
	private ShareIDBean data;

	public ShareIDBean getData() {
		return data;
	}
	public void setData(ShareIDBean data) {
		this.data = data;
	}
}
