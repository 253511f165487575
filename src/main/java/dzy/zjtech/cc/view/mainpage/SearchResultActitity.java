/*
 * Shows paged search results for a keyword and lets the user refresh, load more or search again.
 * The keyword comes from the extras or the editor's action, and loadSearchResults sends it with
 * startNum to HomePresenter, which answers through showSearchResults. The shared fields
 * loadingMore and startNum decide whether that answer replaces or extends the results list, which
 * the adapter reads directly. A pull-down or a new query resets both fields to a first page, while
 * load-more sets loadingMore and reuses the startNum stored from the last answer.
 */
package dzy.zjtech.cc.view.mainpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.SearchView;
import dzy.zjtech.cc.common.ClearEditText;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.model.response.SearchResultListBean;
import dzy.zjtech.cc.model.response.SearchResultModel;
import util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/*
 * @desc： 搜索结果列表
 */

public class SearchResultActitity extends BaseActivity
    implements TextView.OnEditorActionListener, SearchView {
  @BindView(R.id.btn_cancel) Button btn_cancel;
  @BindView(R.id.ed_key_word) ClearEditText ed_key_word;  //编辑框
  @BindView(R.id.searchResult) MyRefreshRecycleView msearchResult;  //搜索结果
  @BindView(R.id.nonetwork) RelativeLayout mnonetworkLayout;  //无网络视图
  HomePresenter searchPresenter;
  /**
   * Set from the "keyName" extra and replaced by each editor action; while it is null, no request
   * is sent.
   */
  private String keyword;

  private CommonAdapter adapter;

  /**
   * This is the adapter's backing list; it is changed in place and followed by
   * notifyDataSetChanged, so the adapter must keep this same instance.
   */
  List<SearchResultModel> results = new ArrayList<>();

  /**
   * Offset sent with each request; after every answer it becomes the startNum the server returned.
   */
  private int startNum = 0; //页号 页码
  /**
   * Chooses between replacing and appending in showSearchResults; it stays true after a load-more
   * until a refresh or an editor action clears it.
   */
  private boolean loadingMore = false;

  @Override protected void initData(Bundle savedInstanceState) {
    btn_cancel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        finish();
      }
    });
    ed_key_word.setOnEditorActionListener(this);
    adapter = new CommonAdapter(this, R.layout.search_result_item, results) {
      @Override protected void convert(ViewHolder holder, Object o, int position) {
        // The row is read from results by position, not from the object the adapter passes in.
        final SearchResultModel model = results.get(position);
        holder.setText(R.id.spusname, model.getSkuTitle());
        ImageView imgs = holder.getView(R.id.spuImg);
        Glide.with(SearchResultActitity.this.currentContext()).load(model.getImgMainUrl()).into(imgs);
        // Copied into a final local so the click handler opens the detail screen for this row's
        // spuId.
        final int spuId = model.getSpuId();
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View view) {
            Intent intent = new Intent(SearchResultActitity.this, GoodsDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("spuId", spuId);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
          }
        });
        holder.setText(R.id.price, "￥" + model.getSalePrice());//实际价格
      }
    };
    msearchResult.initRecyclerView(adapter, this, true, true, 2);
    ed_key_word.setText(keyword);
  }

  @Override public void showSearchResults(SearchResultListBean bean) {
    // Replace branch: old rows are dropped before the new page is added. Load-complete is reset so
    // load-more works again after a new query.
    if (!loadingMore) {
      results.clear();
      // 必须要先clear老的数据！！！！
      results.addAll(bean.getSearchResultList());
      if (results.size() == 0) {
        showToast("搜索找不到结果");
      }
      msearchResult.getxRefreshView().stopRefresh(); //stop refreshing
      msearchResult.getxRefreshView().setLoadComplete(false);
    } else {
      msearchResult.getxRefreshView().stopLoadMore(); // stopLoadMore
      results.addAll(bean.getSearchResultList());
      // Append branch: if the returned startNum did not move past the one held, the list is marked
      // complete. For example, holding 10 with an answer of 20 means more may follow; holding 20
      // with an answer of 20 stops further loads.
      if (startNum >= bean.getStartNum()) {
        msearchResult.getxRefreshView().setLoadComplete(true);
      }
    }
    adapter.notifyDataSetChanged();
    // Stored for the next load-more request and for the completeness check on the answer after
    // that.
    this.startNum = bean.getStartNum();//移动页码
  }

  @Override protected void initIntentData(Bundle extras) {
    keyword = extras.getString("keyName");
  }

  @Override protected void initListeners() {
    //加载控件监听
    msearchResult.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
      @Override public void onRefresh(boolean isPull) {
        startNum = 0;
        loadingMore = false;
        loadSearchResults(); //重新加载
      }

      @Override public void onLoadMore(boolean isSilence) {
        loadingMore = true;
        loadSearchResults();
      }
    });
    loadSearchResults();
  }

  //加载搜索结果
  public void loadSearchResults() {
    // With no network, the no-network view is shown and any running spinner is stopped, since no
    // answer will come to stop it.
    if (!NetworkUtils.isNetworkAvailable()) {
      mnonetworkLayout.setVisibility(View.VISIBLE);
      finishRefreshing();
      return;
    } else {
      mnonetworkLayout.setVisibility(View.GONE);
    }
    if (keyword != null) {
      searchPresenter.searchResults(this, UserInfoStore.getUserToken(this), keyword, startNum);
    }
  }

  public void finishRefreshing() {
    // Only the spinner that is actually running is stopped, judged from the refresh view's own
    // flags.
    if (msearchResult.getxRefreshView().mPullRefreshing) {
      msearchResult.getxRefreshView().stopRefresh();//刷新完毕
    }
    if (msearchResult.getxRefreshView().mPullLoading) {
      msearchResult.getxRefreshView().stopLoadMore();//刷新完毕
    }
  }

  @OnClick(R.id.reload) public void reloadDatas() {
    // Starts a refresh through the refresh view rather than calling the loader directly.
    msearchResult.getxRefreshView().startRefresh();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_search_layout_result;
  }

  @Override public void initViews() {
    // loadSearchResults uses this presenter, so it must be set before the first load.
    searchPresenter = new HomePresenter();
  }

  /**
   * A new query from the editor starts over, as a pull-down does: from startNum 0, replacing the
   * list.
   */
  @Override public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
    keyword = textView.getText().toString();
    this.startNum = 0;
    loadingMore = false;
    loadSearchResults();
    return true;
  }
}
