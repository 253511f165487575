/*
 * A single callback that receives the loaded showcase detail model.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.ShowCaseDetailModel;

/**
 * Showcase detail (HomePresenter).
 */
public interface CaseDetailView extends IBaseView {
    void showCaseDetail(ShowCaseDetailModel showCaseDetailModel);
}
