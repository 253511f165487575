/*
 * Lists four fixed rows of the paihanggooditem layout under a title taken from the "titile" intent
 * extra. The first three rows each get their own mipmap background on the jp image, and later rows
 * hide it. The rating bar is shown only when the title equals the kbph string. Tapping any row
 * opens SecondHandGoodsListActivity.
 */
package dzy.zjtech.cc.view.classify;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.common.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

/*
排行
 */
public class PangHangActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mtitile;
    @BindView(R.id.goods)
    RecyclerView mgoods;
    @BindView(R.id.share)
    ImageButton mshareButton;



    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mshareButton.setVisibility(View.VISIBLE);
        mgoods.setLayoutManager(new LinearLayoutManager(this));
        // The integers 0 to 3 only set the row count; convert works from position, not from the
        // item.
        List list = new ArrayList<Integer>();
        for (Integer i = 0; i < 4; i++) {
            list.add(i);
        }
        mgoods.setAdapter(new CommonAdapter(currentActivity,R.layout.paihanggooditem,list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                ImageView jpimage = holder.getView(R.id.jp);
                RatingBar rc_rate = holder.getView(R.id.rc_rate);
                // Compares the displayed title, so it depends on initIntentData having set the
                // text before rows bind.
                if(!PangHangActivity.this.mtitile.getText().toString().equals(getString(R.string.kbph))){
                     rc_rate.setVisibility(View.GONE);
                }
                // Rows 0, 1 and 2 get separate backgrounds; any row from 3 on hides the image.
                switch (position){
                    case 0:
                        jpimage.setBackground(getResources().getDrawable(R.mipmap.jingpai));
                        break;
                    case 1:
                        jpimage.setBackground(getResources().getDrawable(R.mipmap.yinpai));
                        break;
                    case 2:
                        jpimage.setBackground(getResources().getDrawable(R.mipmap.tongpai));
                        break;
                    default:
                        jpimage.setVisibility(View.GONE);
                        break;
                }
                holder.setOnClickListener(R.id.panghang, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openActivity(SecondHandGoodsListActivity.class);

                    }
                });

            }
        });
        // Divider is built with the HORIZONTAL orientation constant.
        mgoods.addItemDecoration(new RecyclerViewDivider(this,LinearLayoutManager.HORIZONTAL));

    }

    @Override
    public void initViews() {

    }

    @Override
    protected void initIntentData(Bundle bundle) {
        // Key spelling must match the one the caller puts into the bundle.
        mtitile.setText(bundle.getString("titile"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.paihang;
    }
}
