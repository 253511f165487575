/*
 * A single callback that receives the search result list model.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.SearchResultListBean;

/**
 * Search results (HomePresenter).
 */
public interface SearchView extends IBaseView {
    void showSearchResults(SearchResultListBean searchResultListBean);
}
