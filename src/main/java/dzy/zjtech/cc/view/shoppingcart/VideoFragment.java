/*
 * Shows a vertical list of news items inside an XRefreshView and fakes refreshing and paging with
 * timed callbacks. initViews fills the list with 15 placeholder items, attaches a VideoAdapter and
 * configures the refresh container. A refresh just ends after 500 ms. Each load-more appends 6
 * items after 1 s and increments pageCount, and the third load marks loading as complete. initData
 * is empty, so items, the adapter and the listeners are all set up in initViews.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.view.shoppingcart.adapter.NewsItem;
import dzy.zjtech.cc.view.shoppingcart.adapter.VideoAdapter;

import java.util.ArrayList;
import java.util.List;

public class VideoFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView mvideos;

    @BindView(R.id.xrefreshview)
    XRefreshView xRefreshView;

    /**
     * Shared with the adapter from initViews on, so it holds the 15 initial items that the list
     * first shows.
     */
    List<NewsItem> items = new ArrayList<>();
    private VideoAdapter adapter;
    private boolean isLoading = false;
    /**
     * Counts finished load-more rounds and stops at 3, because loading is then marked complete.
     */
    private int pageCount = 0;
    private boolean hasMore = true;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.videosfragment;
    }

    @Override
    public void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mvideos.setLayoutManager(linearLayoutManager);
        // Creates placeholders "name0" to "name14", each with its loop index as a string for the
        // second argument.
        for (int i = 0; i < 15; i++) {
            NewsItem singleItem = new NewsItem("name" + i, ""+i);
            items.add(singleItem);
        }

        adapter = new VideoAdapter(items, activity);
        mvideos.setAdapter(adapter);
        // Keeps the header pinned for 1000 ms after a refresh.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setMoveForHorizontal(true);
        xRefreshView.setPullLoadEnable(true);
        // Auto loading is off, while release-to-load is enabled just below. Loading more starts
        // after the user pulls up past the list end and releases, not merely on reaching the
        // bottom.
        xRefreshView.setAutoLoadMore(false);
        // The footer goes to the adapter, which shows it as its load-more view at the end of the
        // list.
        adapter.setCustomLoadMoreView(new XRefreshViewFooter(activity));
        xRefreshView.enableReleaseToLoadMore(true);
        xRefreshView.enableRecyclerViewPullUp(true);
        xRefreshView.enablePullUpWhenLoadCompleted(true);
        // Both callbacks only call super, so scrolling causes no extra behaviour here.
        xRefreshView.setOnRecyclerViewScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // The Handler is created inside the callback, so the delayed Runnable runs on that
                // thread's looper, where the XRefreshView calls happen too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xRefreshView.stopRefresh();

                    }
                }, 500);

            }

            @Override
            public void onLoadMore(boolean isSlience) {

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < 6; i++) {
                            // Each new item goes in at getAdapterItemCount(), so it lands at the
                            // end of the list. The second argument joins pageCount and "21",
                            // giving "021" in the first round and "121" in the second.
                            adapter.addItem(new NewsItem("More ", pageCount+"21"), adapter.getAdapterItemCount());
                        }
                        pageCount++;
                        // Trace: the rounds leave pageCount at 1, 2 and then 3. The first two call
                        // stopLoadMore(false), and the third calls setLoadComplete(true), for 15 +
                        // 18 = 33 items in all.
                        if (pageCount >= 3) {
                            xRefreshView.setLoadComplete(true);
                        } else {
                            xRefreshView.stopLoadMore(false);
                        }
                    }
                }, 1000);


            }
        });


    }
}
