/*
 * Extends BaseResponse with a public data field holding a MasterCodeBean.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class MasterCodeModel extends BaseResponse{
	/**
	 * 邀请码
	 */
	public MasterCodeBean data;
}
