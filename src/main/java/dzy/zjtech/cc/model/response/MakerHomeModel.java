/*
 * Extends BaseResponse with one MakerHomeBean payload, reached through the lowercase-named
 * accessors getdata and setdata.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class MakerHomeModel extends BaseResponse {

	private MakerHomeBean data;

	public MakerHomeBean getdata() {
		return data;
	}

	public void setdata(MakerHomeBean data) {
		this.data = data;
	}
	
	
}
