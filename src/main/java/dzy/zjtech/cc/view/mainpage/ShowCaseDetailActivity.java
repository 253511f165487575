/*
 * Shows one showcase: a banner image, a title and a two-column grid of products that open the
 * goods detail screen. The showcase id and title come from the extras. loadData asks HomePresenter
 * for the showcase with the user token, and the answer arrives in showCaseDetail, which sets the
 * banner and replaces the grid's list. Without network, a no-network view is shown and its reload
 * button retries loadData.
 */
package dzy.zjtech.cc.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.CaseDetailView;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import util.ScreenUtils;
import dzy.zjtech.cc.model.response.ShowCaseDetailModel;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc：商品展示
 */

public class ShowCaseDetailActivity extends BaseActivity implements CaseDetailView {

  @BindView(R.id.mainPic) ImageView mainPic;
  @BindView(R.id.title) TextView mtitle;
  @BindView(R.id.spuList) RecyclerView mspuListrv;  //展示列表

  @BindView(R.id.nonetwork) RelativeLayout mnonetworkLayout; //无网络视图

  private HomePresenter presenter;

  private CommonAdapter adapter;

  private String showCaseId;

  //每次参数
  private int page = 1;
  private int pageSize = 10;

  /**
   * This is the adapter's backing list, replaced in place by showCaseDetail.
   */
  List<SpuListBean> spuList = new ArrayList<>();

  private boolean isLoading = false;

  @Override
  protected void initData(Bundle savedInstanceState) {

    // The banner height is half the screen width; for example, a screen 1080 px wide gives a
    // banner 540 px tall.
    mainPic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenWidth(this) * 1 / 2));
    adapter = new CommonAdapter(this, R.layout.search_result_item, spuList) {
      @Override
      protected void convert(ViewHolder viewHolder, Object o, int i) {
        final SpuListBean bean = spuList.get(i);
        viewHolder.setText(R.id.spusname, bean.getSkuTitle());
        ImageView imgs = viewHolder.getView(R.id.spuImg);
        Glide.with(ShowCaseDetailActivity.this.currentContext()).load(bean.getImgMainUrl()).into(imgs);
        // A missing marked price is shown as "￥0" instead of failing on doubleValue.
        if (bean.getMarkedPrice() != null) {
          viewHolder.setText(R.id.price, "￥" + bean.getMarkedPrice().doubleValue());//市场价
        } else {
          viewHolder.setText(R.id.price, "￥" + 0);//市场价
        }
        // The price is filled in but the view is then hidden, so no price appears on these rows.
        viewHolder.getView(R.id.price).setVisibility(View.GONE);

        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("spuId", bean.getSpuId());
            intent.putExtras(bundle);
            mContext.startActivity(intent);
          }
        });
      }

    };
    // The grid has two columns; the space decoration and both dividers add gaps between cells.
    mspuListrv.setLayoutManager(new GridLayoutManager(this, 2));
    mspuListrv.addItemDecoration(new SpaceItemDecoration(5));
    mspuListrv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
    mspuListrv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

    mspuListrv.setAdapter(adapter);
  }

  @Override
  public void showCaseDetail(ShowCaseDetailModel model) {
    Glide.with(this).load(model.getSpuHomeImgUrl()).into(mainPic);
    // Each answer replaces the whole list; no paging happens here.
    this.spuList.clear();
    this.spuList.addAll(model.getSpuList());
    adapter.notifyDataSetChanged();
  }

  @Override
  protected void initIntentData(Bundle extras) {
    // Bundle.getInt returns 0 when the key is missing, so showCaseId becomes "0" rather than null;
    // the id goes to the presenter as a string.
    showCaseId = extras.getInt("showCaseId") + "";
    // The title is read from the "titile" extra key, so senders must use that spelling.
    mtitle.setText(extras.getString("titile"));
  }

  @Override
  protected void initListeners() {
    loadData();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.category_product;
  }

  @Override
  public void initViews() {
    presenter = new HomePresenter();
  }

  public void loadData() {
    // With no network, no request is sent; the reload button is the way to retry.
    if (!NetworkUtils.isNetworkAvailable()) {
      mnonetworkLayout.setVisibility(View.VISIBLE);
      return;
    } else {
      mnonetworkLayout.setVisibility(View.GONE);
    }
    if (showCaseId != null) {
      presenter.loadShowCase(this, UserInfoStore.getUserToken(this), showCaseId);
    }
  }

  @OnClick(R.id.reload)
  public void reloadDatas() {
    // Hides the no-network view once the network is back, and requests the showcase again.
    loadData();
  }
}
