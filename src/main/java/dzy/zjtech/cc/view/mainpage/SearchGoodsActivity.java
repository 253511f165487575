/*
 * Goods search screen. The list is filled with four integer items that convert ignores, so each
 * row shows the searchgood_item layout unchanged. A fixed set of three keyword tags only shows a
 * toast with the tapped text. Five sort buttons share one handler, which flips the tapped button's
 * selected state. Four of them show a toast; the filter button opens a FilterPopwindow under the
 * sort bar, creating it on first use.
 */
package dzy.zjtech.cc.view.mainpage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import dzy.zjtech.cc.common.FlowLayout;
import dzy.zjtech.cc.common.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity{
    @BindView(R.id.hotview)
    LinearLayout mhotView;
    @BindView(R.id.hotkey)
    FlowLayout mhotKey;
    @BindView(R.id.goods)
    RecyclerView mgoods;
    @BindView(R.id.searchtext)
    CustomEditText msearchText;
    @BindView(R.id.sortView)
    LinearLayout msortView;

    private FilterPopwindow filterPopup;




    @Override
    protected void initData(Bundle savedInstanceState) {

        mgoods.
                setLayoutManager(new LinearLayoutManager(this));
        List<Object> datas = new ArrayList<>();
        // Adds the integers 0 to 3, giving exactly four rows.
        for(int i=0;i<4;i++){
            datas.add(i);
        }

        CommonAdapter<Object> adapter = new CommonAdapter<Object>(currentActivity,R.layout.searchgood_item,datas) {

            // Binds nothing, so the item values never reach the row views.
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

            }
        };

        mgoods.setAdapter(adapter);
        // The divider is added with the HORIZONTAL orientation, in a list laid out vertically.
        mgoods.addItemDecoration(new RecyclerViewDivider(this,
                LinearLayoutManager.HORIZONTAL));
    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle bundle) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.searchgoods;
    }

    @Override
    protected void initListeners() {
    msearchText.setVisibility(View.VISIBLE);

        mhotKey.addTags(new String[]{"apple","雷军","haha"}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                     showToast("点击了"+((TextView)v).getText().toString());
            }
        });


    }
    @OnClick({R.id.sortzh,R.id.sortkb,R.id.sortgz,R.id.sortprice,R.id.sortsx})
    public void sort(View sv){
         // Flips only the tapped view's selected state; the other sort buttons keep theirs, so
         // several can be selected at once.
         if(sv.isSelected()) {
             sv.setSelected(false);
         }else{
             sv.setSelected(true);
         }

         switch (sv.getId()){
             case R.id.sortzh:
                 showToast("你点了综合");
                 break;
             case R.id.sortkb:
                 showToast("你点了口碑");
                 break;
             case R.id.sortgz:
                 showToast("你点了关注");
                 break;
             case R.id.sortprice:
                 showToast("你点了价格");
                 break;
             case R.id.sortsx:
                 // Created once and reused, so later taps reopen the same popup anchored under
                 // msortView.
                 if(filterPopup==null){
                     filterPopup = new FilterPopwindow(this);
                 }
                 filterPopup.showAsDropDown(msortView);
                 break;
         }
    }



}
