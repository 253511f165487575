/*
 * Response wrapper that exposes its TutorListBean payload as a public field on top of
 * BaseResponse.
 */
package dzy.zjtech.cc.model.response;

import dzy.zjtech.cc.base.BaseResponse;

public class TutorModel extends BaseResponse {

      public TutorListBean data;

}
