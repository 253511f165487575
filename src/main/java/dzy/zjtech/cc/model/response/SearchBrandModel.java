/*
 * Adds one SearchBrandBean payload, read and written through getData and setData, to what
 * BaseResponse already holds.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class SearchBrandModel extends BaseResponse {
	private SearchBrandBean data;

	public SearchBrandBean getData() {
		return data;
	}

	public void setData(SearchBrandBean data) {
		this.data = data;
	}

}
