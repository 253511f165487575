/*
 * Shows a paged list of hot maker content in a RecyclerView wrapped by RecyclerAdapterWithHF.
 * Shortly after setup a refresh starts on its own. A refresh resets startNum to 0 and load-more
 * raises it by 10; both then call loadHotMakers. onDataReceived replaces the list for the first
 * page and appends for later pages, turning load-more on or off by whether the page had items. The
 * adapter reports a tapped item through onResult, which shares it.
 */
package dzy.zjtech.cc.maker.fragments;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.ResultCallback;
import dzy.zjtech.cc.cuimei.base.BaseMakerFragment;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.maker.adapter.CuimeiAdapter;
import dzy.zjtech.cc.model.response.CMContentList;
import dzy.zjtech.cc.model.response.CuiMeiModel;
import util.ShareHelper;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CuiMeiFragment extends BaseMakerFragment implements ResultCallback {

  private PtrClassicFrameLayout refreshLayout;
  private RecyclerView recyclerView;
  private CuimeiAdapter adapter;
  /**
   * Offset of the page last requested. 0 marks the first page, and refresh, load-more, reply
   * handling and finishRefresh all read it.
   */
  private int startNum = 0;
  /**
   * Keeps the item most recently passed to onResult.
   */
  private CMContentList selectedItem;

  /**
   * Wraps the content adapter and is what the RecyclerView shows, so data changes are announced
   * through it.
   */
  private RecyclerAdapterWithHF wrapperAdapter;
  private List<CMContentList> dataList = new ArrayList<>();

  @Override protected void prepareView() {

  }

  @Override protected void initArguments() {
    rootView = View.inflate(getActivity(), R.layout.fragment_maker_cuimei, null);
  }

  @Override protected void initTitleBar() {
    setTitleBar(R.drawable.selecter_back, "唯拼", 0);
    refreshLayout = (PtrClassicFrameLayout) findView(R.id.recycler_view_frame);
    recyclerView = (RecyclerView) findView(R.id.rv_cuimei);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    int space = getResources().getDimensionPixelSize(R.dimen.space);
    recyclerView.addItemDecoration(new SpaceItemDecoration(space));
    recyclerView.setHasFixedSize(true);
    adapter = new CuimeiAdapter(dataList);
    adapter.setCallback(CuiMeiFragment.this);
    wrapperAdapter = new RecyclerAdapterWithHF(adapter);
    recyclerView.setAdapter(wrapperAdapter);
    initViews();
  }

  @Override protected void initContent() {

  }

  @Override protected void loadData() {

  }

  @Override public void onDataReceived(BaseResponse response, int requestId) {
    if (ApiEndpoint.GET_HOT_MAKER.getId() == requestId) {
      finishRefresh();
      CuiMeiModel model = (CuiMeiModel) response;
      // getData() is not null-checked; only the content list itself is.
      List<CMContentList> contentList = model.getData().getContentList();
      if (null != contentList && contentList.size() > 0) {
        // Trace: after a refresh startNum is 0, so the old rows are cleared before adding. After
        // one load-more startNum is 10, so the new page is appended after the first.
        if (startNum == 0) dataList.clear();
        dataList.addAll(model.getData().getContentList());
        refreshLayout.setLoadMoreEnable(true);
      } else {
        // An empty or null page turns load-more off, ending paging until the next refresh turns it
        // back on.
        refreshLayout.setLoadMoreEnable(false);
      }
      wrapperAdapter.notifyDataSetChanged();
    }
  }

  @Override public void onDataFailed(BaseResponse response, int requestId) {
    // Only the indicators are reset; startNum keeps its raised value. For example, a failed load
    // at 10 leaves it at 10, so the next load-more asks for 20.
    finishRefresh();
  }

  @Override protected void onLeftClick() {
    getActivity().finish();
  }

  @Override protected void onRightIconClick() {

  }

  @Override protected void onRightTextClick() {

  }

  @Override public void onResult(Object value) {
    selectedItem = (CMContentList) value;
    // The content id is turned into a string by concatenation; title, description and main image
    // URL go to the share call unchanged.
    new ShareHelper(100).share(getActivity(), selectedItem.getContentId() + "", selectedItem.getTitle(),
        selectedItem.getDesc(), selectedItem.getMainUrl());
  }

  private void initViews() {
    // Starts a refresh on its own after 150 ms. That runs the refresh handler registered just
    // below, which is set by the time the delay ends.
    refreshLayout.postDelayed(new Runnable() {
      @Override public void run() {
        refreshLayout.autoRefresh(true);
      }
    }, 150);

    refreshLayout.setPtrHandler(new PtrDefaultHandler() {
      @Override public void onRefreshBegin(PtrFrameLayout frame) {
        startNum = 0;
        loadHotMakers();
      }
    });

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override public void loadMore() {
        // Each load-more moves the offset up by 10, the number of items each request asks for.
        startNum = startNum + 10;
        loadHotMakers();
      }
    });
  }

  /**
   * Asks for 10 items from startNum; the same 10 is the step load-more adds to the offset.
   */
  private void loadHotMakers() {
    HttpRequester.newInstance()
        .addParam("num", "10")
        .addParam("startNum", "" + startNum)
        .get(ApiEndpoint.GET_HOT_MAKER, CuiMeiModel.class, requestCallback);
  }

  /**
   * Always ends the pull indicator, but ends the load-more footer only for pages after the first,
   * since only those come from load-more.
   */
  private void finishRefresh() {
    refreshLayout.refreshComplete();
    if (startNum > 0) {
      refreshLayout.loadMoreComplete(true);
    }
  }
}
