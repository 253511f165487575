/*
 * Shows a category showcase: a banner image, half as tall as the screen is wide, above a
 * two-column grid of goods, where tapping an item opens a goods detail screen. initViews creates
 * the HomePresenter. initData sizes the banner, builds the grid over the shared spuItems list, and
 * loads at once if the tab is already visible. loadData asks the presenter for the showcase only
 * once setCategoryId has supplied an id, passing this fragment as the CaseDetailView. The reply
 * goes to showCaseDetail, which refills the list and refreshes the adapter. setUserVisibleHint
 * reloads whenever the tab becomes visible after the presenter exists.
 */
package dzy.zjtech.cc.view.mainpage.frament;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.callback.CaseDetailView;
import util.ScreenUtils;
import dzy.zjtech.cc.model.response.ShowCaseDetailModel;
import dzy.zjtech.cc.model.response.SpuListBean;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategortyQuickRootFragment extends BaseFragment implements CaseDetailView {
    @BindView(R.id.mainPic)
    ImageView mainPic;
    @BindView(R.id.spuList)
    RecyclerView mspuList;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    /**
     * Shared by showCaseDetail and the adapter; it is refilled in place and never replaced, so the
     * adapter built in initData keeps reading the current items.
     */
    private List<SpuListBean> spuItems = new ArrayList<>();
    private HomePresenter presenter;
    private String categoryId;

    @Override
    public void showCaseDetail(ShowCaseDetailModel showCaseDetailModel) {
        Glide.with(this).load(showCaseDetailModel.getSpuHomeImgUrl()).into(mainPic);
        // Clearing first makes a reload replace the earlier items instead of appending to them.
        spuItems.clear();
        spuItems.addAll(showCaseDetailModel.getSpuList());
        // The adapter is null if the reply arrives before initData has run; the items still appear
        // later because the adapter is then built over this same list.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initViews() {
        presenter = new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.category_quickroot;
    }

    /**
     * Runs once the views are bound, since it uses mainPic and mspuList; the banner gets the
     * screen width and half of it as height, so a 1080-pixel-wide screen gives 1080 by 540.
     */
    @Override
    protected void initData() {
        //初始化布局数据
        mainPic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), ScreenUtils.getScreenWidth(activity) * 1 / 2));
        mspuList.setLayoutManager(new GridLayoutManager(activity, 2));
        mspuList.addItemDecoration(new SpaceItemDecoration(5));
        mspuList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));//添加分割线
        mspuList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));//添加分割线
        adapter = new CommonAdapter(activity, R.layout.category_quickroot_item, spuItems) {
            @Override
            protected void convert(ViewHolder viewHolder, Object o, int position) {
                // Reads from spuItems by position instead of using the passed object; both come
                // from the list the adapter was built over.
                final SpuListBean spuListBean = spuItems.get(position);
                viewHolder.setText(R.id.spusname, spuListBean.getSkuTitle());
                ImageView imageView = viewHolder.getView(R.id.spuImg);
                Glide.with(activity).load(spuListBean.getImgMainUrl()).into(imageView);
                viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, GoodsDetailActivity.class);
                        Bundle param = new Bundle();
                        // The product id goes to the detail screen as an int extra under the key
                        // "spuId".
                        param.putInt("spuId", spuListBean.getSpuId());
                        intent.putExtras(param);
                        startIntent(intent);
                    }
                });
            }
        };
        mspuList.setAdapter(adapter);
        // The tab shown first was made visible before its view existed.
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    public void loadData() {
        // With no category id, nothing is requested, so setCategoryId must be called before the
        // tab loads.
        if (categoryId != null) {
            presenter.loadShowCase(this, UserInfoStore.getUserToken(activity), categoryId);
        }
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Reloads each time the tab becomes visible once its view exists, so switching back to this
     * tab fetches the showcase again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // presenter stays null until initViews runs, so a visibility change before that point
        // triggers no request.
        if (isVisibleToUser && presenter != null) {
            loadData();
        }
    }
}
