/*
 * Deprecated response that adds a public CouponsBean data field with no accessors.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

@Deprecated
public class CouponsModel extends BaseResponse {
    public CouponsBean data;
}
