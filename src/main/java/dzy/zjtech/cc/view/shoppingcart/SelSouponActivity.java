/*
 * Lists the coupons passed in through the intent and returns the one the user taps to the calling
 * screen. The list arrives under SOUPON_LIST in readArguments and backs the CouponAdapter set up
 * in initData. A tap puts the chosen item under SOUPON_OBJ with RESULT_OK and closes the screen.
 * No request is started from this screen.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseMakerActivity;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.model.response.BigorderCouponList;
import dzy.zjtech.cc.view.shoppingcart.adapter.CouponAdapter;

import java.util.List;

public class SelSouponActivity extends BaseMakerActivity {

    private List<BigorderCouponList> coupons;

    @Override
    protected void readArguments() {
        // The caller must put a serializable list of BigorderCouponList under this key; the cast
        // is unchecked.
        coupons = (List<BigorderCouponList>) getIntent().getSerializableExtra("SOUPON_LIST");
    }

    @Override
    public void onDataReceived(BaseResponse response, int requestId) {
        if(ApiEndpoint.GET_COUPON_LIST.getId() ==requestId){

        }
    }

    @Override
    protected void initState() {
        setContentView(R.layout.activity_spupon);
    }

    @Override
    public void onDataFailed(BaseResponse response, int requestId) {

    }

    private ListView couponListView;

    private CouponAdapter couponAdapter;

    @Override
    protected void initData() {
        setTitleBar(R.drawable.selecter_back, "优惠券",0);
        couponListView = (ListView) findViewById(R.id.lv_soupons);
        couponAdapter = new CouponAdapter(coupons);
        couponListView.setAdapter(couponAdapter);
        couponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes coupons directly because the adapter was built from the same
                // list.
                BigorderCouponList couponObj = coupons.get(position);
                Intent intent = new Intent();
                intent.putExtra("SOUPON_OBJ",couponObj);
                SelSouponActivity.this.setResult(Activity.RESULT_OK,intent);
                SelSouponActivity.this.finish();

            }
        });
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void onLeftClick() {
        finish();
    }

    @Override
    protected void onRightClick() {

    }

    @Override
    protected void onRightTextClick() {

    }
}
