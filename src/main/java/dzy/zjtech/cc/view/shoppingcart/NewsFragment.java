/*
 * Shows a pull-to-refresh news list filled with placeholder items and fakes network calls with
 * delayed callbacks. initData builds 15 starting items, wraps them in an adapter and hands it to
 * the refreshing recycler view. It then registers a listener on that view's XRefreshView.
 * Pull-down only ends the refresh animation after 500 ms. Load-more appends items to the same list
 * after 1000 ms, and after three rounds it marks the list as fully loaded.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.view.shoppingcart.adapter.NewsItem;

import java.util.ArrayList;
import java.util.List;

public class NewsFragment extends BaseFragment {
    private CommonAdapter adapter;
    @BindView(R.id.news)
    MyRefreshRecycleView mnews;
    /**
     * Backing list shared with the adapter; load-more appends to this same instance, so
     * notifyDataSetChanged is enough to show new rows.
     */
    List<NewsItem> items = new ArrayList<>();
    /**
     * Counts finished load-more rounds; it decides when setLoadComplete is called and is part of
     * the text of each new item.
     */
    private int loadRound = 0;


    @Override
    public void initViews() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.newsfragment;
    }

    @Override
    public void initData() {

        // Seeds 15 items: names "name0".."name14" with second values "0".."14".
        for (int i = 0; i < 15; i++) {
            items.add(new NewsItem("name" + i, i + ""));
        }
        adapter = new CommonAdapter(activity, R.layout.news_item, items) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            }
        };
        mnews.initRecyclerView(adapter, activity, false, false, 0);
        mnews.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A Handler built with no Looper argument uses the calling thread's Looper, so the
                // delayed Runnable runs on that thread; the list itself is left unchanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//模拟请求网络,500ms后完成

                        mnews.getxRefreshView().stopRefresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//模拟请求网络,1000ms后完成
                        for (int i = 0; i < 6; i++) {
                            // This is string concatenation, not addition: round 0 gives "021" and
                            // round 1 gives "121"; each round adds six identical items.
                            items.add(new NewsItem("More ", loadRound + "21"));
                        }
                        adapter.notifyDataSetChanged();
                        loadRound++;

                        // After the third round the list holds 15 + 3×6 = 33 items and further
                        // loading is switched off; earlier rounds only stop the spinner so another
                        // load can be triggered.
                        if (loadRound >= 3) {
                            // 到达最后一页
                            mnews.getxRefreshView().setLoadComplete(true);
                        } else {
                            // 停止加载更多
                            mnews.getxRefreshView().stopLoadMore(true);
                        }
                    }
                }, 1000);
            }
        });
    }


}
