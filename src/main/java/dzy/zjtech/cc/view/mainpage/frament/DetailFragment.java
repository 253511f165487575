/*
 * Product detail tab that shows two lists, each with six placeholder rows: a vertical list of
 * detail image rows and a two-column grid of recommended goods. initData builds the detail list
 * and then calls initRecommendGoods. Neither adapter binds anything in convert, so only the bare
 * item layouts appear.
 */
package dzy.zjtech.cc.view.mainpage.frament;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseFragment {
    /**
     * These lists are created once with the fragment and never cleared, so every run of initData
     * or initRecommendGoods appends six more entries.
     */
    private List<Object> recommendItems = new ArrayList<>();
    private List<Object> detailItems = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;

    @BindView(R.id.detail)
    RecyclerView mdetail;
    @BindView(R.id.headshopname)
    TextView mrecomend;
    @BindView(R.id.goods)
    RecyclerView mrecomendgoods;

    @Override
    public void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.detailfragment;
    }

    @Override
    protected void initData() {
        // The integers only give the adapter a row count; convert ignores them.
        for (int i = 0; i < 6; i++) {
            detailItems.add(i);
        }

        mdetail.setLayoutManager(new LinearLayoutManager(activity));
        mdetail.setAdapter(new CommonAdapter(activity, R.layout.detaiimg, detailItems) {
            @Override
            protected void convert(ViewHolder viewHolder, Object o, int i) {

            }
        });
        initRecommendGoods();
    }

    /**
     * Each call adds three more item decorations and six more items, so it should run once per
     * view, after mrecomendgoods is bound.
     */
    public void initRecommendGoods() {
        gridLayoutManager = new GridLayoutManager(activity, 2);
        mrecomendgoods.setLayoutManager(gridLayoutManager);
        mrecomendgoods.addItemDecoration(new SpaceItemDecoration(5));
        mrecomendgoods.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.HORIZONTAL));//添加分割线
        mrecomendgoods.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));//添加分割线
        for (int i = 0; i < 6; i++) {
            recommendItems.add(i);
        }
        mrecomendgoods.setAdapter(new CommonAdapter(activity, R.layout.categorygoods_item, recommendItems) {
            @Override
            protected void convert(ViewHolder viewHolder, Object o, int i) {

            }
        });
    }
}
