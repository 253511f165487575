/*
 * Shows a search result screen: it sets the title from a string resource, shows the share button
 * and fills a vertical list with four rows of the item layout. The rows carry no data, because
 * convert leaves each row unchanged.
 */
package dzy.zjtech.cc.view.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class GoodsSearchResultActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mtitile;
    @BindView(R.id.goods)
    RecyclerView mgoods;
    @BindView(R.id.share)
    ImageButton mshareButton;

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.paihang;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitile.setText(getString(R.string.shuaixuanResult));
        mshareButton.setVisibility(View.VISIBLE);
        mgoods.setLayoutManager(new LinearLayoutManager(this));
        List<Integer> list = new ArrayList<>();
        // The values 0 to 3 only decide the row count; convert does not read them.
        for (int i = 0; i < 4; i++) {
            list.add(i);
        }
        mgoods.setAdapter(new CommonAdapter<Integer>(currentActivity, R.layout.daqosearchgoods_item, list) {
            @Override
            protected void convert(ViewHolder holder, Integer o, int position) {

            }
        });
        // The divider is added with the HORIZONTAL orientation constant passed to
        // RecyclerViewDivider.
        mgoods.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL));
    }

}
