/*
 * Shows the allsale title, makes the share button visible, and fills the MyRecycleView with four
 * fixed rows of categorygoods_item. Each row hides its goodsnew view and gets a click listener
 * with an empty body. The adapter is installed through setAdapterWithLayout after
 * setMoreVisible(true).
 */
package dzy.zjtech.cc.view.classify;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.MyRecycleView;

import java.util.ArrayList;
import java.util.List;

public class SecondHandGoodsListActivity extends BaseActivity {

    @BindView(R.id.sellgoods)
    MyRecycleView mgoods;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.share)
    ImageButton mshareButton;


    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mshareButton.setVisibility(View.VISIBLE);
        mtitle.setText(getString(R.string.allsale));
        // Four integers only fix the row count; convert ignores the item.
        List list = new ArrayList<Integer>();
        for (Integer i = 0; i < 4; i++) {
            list.add(i);
        }

        CommonAdapter adapter = new CommonAdapter(currentActivity, R.layout.categorygoods_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // Every row hides goodsnew, since convert never shows it again.
                holder.getView(R.id.goodsnew).setVisibility(View.GONE);
                holder.setOnClickListener(R.id.categorygoods_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        mgoods.setMoreVisible(true);
        // Arguments go to MyRecycleView unchanged, with the activity as context.
        mgoods.setAdapterWithLayout(adapter, this, true, true, 2, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.secondhandgoodslist;
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle bundle) {

    }
}
