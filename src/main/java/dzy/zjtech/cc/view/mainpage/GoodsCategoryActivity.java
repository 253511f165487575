/*
 * Shows a two-column goods grid with a title taken from the intent and a row of sort buttons above
 * it. initData fills the grid with four fixed entries, and tapping any of them opens
 * GoodsDetailActivity. sort keeps at most one sort button highlighted and toggles it on repeat
 * taps. Four of the buttons only show a toast, while the filter button opens a popup below the
 * sort row.
 */
package dzy.zjtech.cc.view.mainpage;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.CustomEditText;
import dzy.zjtech.cc.common.FilterPopwindow;
import dzy.zjtech.cc.view.mainpage.adapter.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表界面
 */
public class GoodsCategoryActivity extends BaseActivity {
    @BindView(R.id.searchtext)
    CustomEditText msearchText;
    @BindView(R.id.sortView)
    LinearLayout msortView;
    @BindView(R.id.goods)
    RecyclerView mgoods;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.share)
    ImageButton mshareButton;
    private FilterPopwindow filterPopup;
    /**
     * The last tapped sort button, kept so its highlight can be cleared when a different one is
     * tapped.
     */
    private View selectedSortView;

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // The extra key is spelled "titile"; callers must use that exact key.
        // Sets the title here, so the views must already be bound when intent data is read.
        mtitle.setText(bundle.getString("titile"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.goodscategory;
    }

    @Override
    protected void initData(Bundle bundle) {
        mshareButton.setVisibility(View.VISIBLE);
        // The grid has two columns, and the spacing decoration and dividers in both orientations
        // are stacked on the same RecyclerView.
        mgoods.setLayoutManager(new GridLayoutManager(this, 2));
        mgoods.addItemDecoration(new SpaceItemDecoration(5));
        mgoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        mgoods.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The integers 0 to 3 only set the item count; convert never reads them.
        List<Integer> datas = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            datas.add(i);
        }
        mgoods.setAdapter(new CommonAdapter<Integer>(currentActivity, R.layout.categorygoods_item, datas) {
            @Override
            protected void convert(ViewHolder holder, Integer integer, int position) {
                holder.setOnClickListener(R.id.categorygoods_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openActivity(GoodsDetailActivity.class);
                    }
                });
            }
        });
    }

    @OnClick({R.id.sortzh, R.id.sortgz, R.id.sortkb, R.id.sortprice, R.id.sortsx})
    public void sort(View v) {
        // Trace: tapping price selects it, and tapping price again deselects it; tapping filter
        // next deselects price, remembers filter and selects it.
        if(selectedSortView == null){
            selectedSortView = v;
        }
        if (selectedSortView.getId() != v.getId()) {
            selectedSortView.setSelected(false);
            selectedSortView = v;
        }
        if (v.isSelected()) {
            v.setSelected(false);
        } else {
            v.setSelected(true);
        }
        switch (v.getId()) {
            case R.id.sortzh:
                showToast("你点了综合");
                break;
            case R.id.sortgz:
                showToast("你点了关注");
                break;
            case R.id.sortkb:
                showToast("你点了口碑");
                break;
            case R.id.sortprice:
                showToast("你点了价格");
                break;
            case R.id.sortsx:
                // The popup is created on first use and reused afterwards, and it is anchored
                // under the whole sort row rather than under the tapped button.
                if (filterPopup == null) {
                    filterPopup = new FilterPopwindow(this);
                }
                filterPopup.showAsDropDown(msortView);
                break;
        }
    }

    @Override
    protected void initListeners() {

    }
}
