/*
 * Product parameters tab: a vertical list of six placeholder parameter rows above a two-column
 * grid of six placeholder recommended goods. initData builds the parameter list, where only the
 * last row shows its bottom line, and then calls initRecommendGoods to build the grid.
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

public class ParamFragment extends BaseFragment {
    /**
     * These lists are created once with the fragment and never cleared, so every run of initData
     * or initRecommendGoods appends six more entries.
     */
    private List<Object> recommendItems = new ArrayList<>();
    private List<Object> paramItems = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.param)
    RecyclerView mparam;
    @BindView(R.id.headshopname)
    TextView mrecomend;
    @BindView(R.id.goods)
    RecyclerView mrecomendgoods;

    @Override
    public void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.paramfragment;
    }

    @Override
    protected void initData() {
        mparam.setLayoutManager(new LinearLayoutManager(activity));
        for (int i = 0; i < 6; i++) {
            paramItems.add(i);
        }
        mparam.setAdapter(new CommonAdapter(activity, R.layout.param_item, paramItems) {
            @Override
            protected void convert(ViewHolder viewHolder, Object o, int i) {
                // Checks against the list size at bind time; with six items, only position 5 shows
                // the line. The else branch hides the line again when a recycled row is reused at
                // another position.
                if (i == paramItems.size() - 1) {
                    viewHolder.setVisible(R.id.bottonline, true);
                } else {
                    viewHolder.setVisible(R.id.bottonline, false);
                }
            }
        });
        initRecommendGoods();
    }

    /**
     * Adds decorations and items on every call, so it should run once per view, after
     * mrecomendgoods is bound.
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
