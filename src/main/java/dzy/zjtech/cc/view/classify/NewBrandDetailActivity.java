/*
 * Shows a brand's item list page by page, using the brand id from the "brandID" intent extra.
 * requestDetail asks BrandPresenter for 10 items from startNum, and showBrandList either replaces
 * or appends them depending on loadingMore. Pull-down resets the offset and replaces; load-more
 * appends. After each page, startNum takes the server's value.
 */
package dzy.zjtech.cc.view.classify;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.BrandListView;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.model.response.BrandListBean;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.presenter.BrandPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.classify.adapter.BranchDetailAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewBrandDetailActivity extends BaseActivity implements BrandListView {

    @BindView(R.id.title)
    TextView mtitle;
    private String brandId;
    @BindView(R.id.branddetailList)
    MyRefreshRecycleView mbranddetailList;
    private BrandPresenter presenter;
    private BranchDetailAdapter adapter;
    /**
     * Paging offset sent with each request; reset to 0 on refresh and replaced by the response's
     * startNum after every page.
     */
    private int startNum = 0;
    /**
     * Chooses between replacing the list (refresh) and appending to it (load more) in
     * showBrandList.
     */
    private boolean loadingMore = false;
    List<SpuListBean> spuList = new ArrayList<>();

    @Override
    protected void initListeners() {
        mbranddetailList.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                startNum = 0;
                loadingMore = false;
                requestDetail();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadingMore = true;
                requestDetail();
            }
        });
        // First load; it is skipped while brandId is null.
        requestDetail();
    }

    @Override
    public void showBrandList(BrandListBean brandListBean) {
        if (!loadingMore) {
            spuList.clear();
            spuList.addAll(brandListBean.getSpuList());
            mbranddetailList.getxRefreshView().stopRefresh();
            // Re-enables load-more after a refresh, since an earlier end state may have disabled
            // it.
            mbranddetailList.getxRefreshView().setLoadComplete(false);
        } else {
            mbranddetailList.getxRefreshView().stopLoadMore();
            spuList.addAll(brandListBean.getSpuList());
            // No more pages when the server's offset does not advance: at startNum 10, a response
            // of 10 marks loading complete and a response of 20 leaves it open.
            if (startNum >= brandListBean.getStartNum()) {
                mbranddetailList.getxRefreshView().setLoadComplete(true);
            }
        }

        adapter.notifyDataSetChanged();
        startNum = brandListBean.getStartNum();
        // The bean now carries the accumulated list of all pages, so the adapter receives every
        // loaded item.
        brandListBean.setSpuList(spuList);
        adapter.setBrand(brandListBean);

    }

    @Override
    public void initViews() {
        presenter = new BrandPresenter();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        brandId = bundle.getString("brandID");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.newbranddetail;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("品牌详情");
        adapter = new BranchDetailAdapter(this);
        mbranddetailList.initRecyclerView(adapter, this, false, false, 0);
    }


    public void requestDetail() {
        if (brandId != null) {
            // Offset and page size are sent as strings; the page size is fixed at 10.
            presenter.loadBrandList(this, UserInfoStore.getUserToken(this), brandId, startNum + "", "10");
        }
    }
}
