/*
 * Shows the user's collected goods as a vertical list with dividers, one request per screen setup.
 * initListeners builds the adapter over goodsList and asks the presenter for the goods using the
 * user token. The presenter answers through showCollectGoods, which replaces the list. Tapping a
 * row opens the goods detail page for that item. The presenter is created in initViews and must
 * exist before initListeners uses it.
 */
package dzy.zjtech.cc.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.PersonView;
import dzy.zjtech.cc.common.RecyclerViewDivider;
import dzy.zjtech.cc.model.response.CollectGoods;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.PersonInfo;
import dzy.zjtech.cc.presenter.OrderPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShouCangActivity extends BaseActivity implements PersonView {
    @BindView(R.id.title)
    TextView mtitle;

    private OrderPresenter presenter;
    private CommonAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView mrv_list;

    /**
     * Backing list shared with the adapter and replaced as a whole on each result.
     */
    List<CollectGoods> goodsList = new ArrayList<>();

    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("我的收藏");
    }

    @Override
    public void showCollectGoods(CollectGoodsList goods) {

        goodsList.clear();
        goodsList.addAll(goods.getCollectGoodsList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPersonInfo(PersonInfo info) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void initViews() {
        presenter = new OrderPresenter();
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_shou_cang;
    }

    @Override
    protected void initListeners() {

        // The adapter is built here, so showCollectGoods must not arrive before initListeners has
        // run.
        adapter = new CommonAdapter(MyShouCangActivity.this, R.layout.shoucang_item, goodsList) {
            @Override
            protected void convert(ViewHolder holder, Object item, int pos) {
                final CollectGoods goods = goodsList.get(pos);
                Glide.with(mContext).load(goods.getImgMainUrl()).into((ImageView) holder.getView(R.id.goodspic));
                holder.setText(R.id.goodsname, goods.getTitle());
                // The price is shown as a double after the currency sign; a marked price of 12
                // shows as "￥12.0" and one of 12.5 as "￥12.5".
                holder.setText(R.id.price, "￥" + goods.getMarkedPrice().doubleValue());
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        Bundle bundle=new Bundle();
                        // Uses the same "spuId" key that MyMessageActivity uses to open goods
                        // details.
                        bundle.putInt("spuId",goods.getSpuId());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mrv_list.setLayoutManager(layoutManager);
        mrv_list.setAdapter(adapter);
        mrv_list.addItemDecoration(new RecyclerViewDivider(this, 0));
        // Loaded once during setup; unlike the message screen, nothing reloads it on resume.
        presenter.loadCollectGoods(this, UserInfoStore.getUserToken(this));
    }
}
