/*
 * Extends BaseResponse with one MakerTeamBean payload, which is null until setData is called.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class MakerTeamModel extends BaseResponse {

	private MakerTeamBean data;

	public MakerTeamBean getData() {
		return data;
	}

	public void setData(MakerTeamBean data) {
		this.data = data;
	}

	 
}
