/*
 * Shows a dialog listing the user's new coupons. The coupon list held by UserInfoStore is copied
 * once, at construction, into a local list. Its size goes into a count text, and a CommonAdapter
 * binds each coupon to a row of a MyRecycleView. The commit button calls the optional
 * OnConfirmListener and then dismisses. The back key finishes the host activity, so the Context
 * passed in must be an Activity; it is cast and kept for that call.
 */
package dzy.zjtech.cc.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.Coupon;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提示弹框
 */
public class CouponDialog extends Dialog implements View.OnClickListener {
    private TextView countText;
    private MyRecycleView couponList;
    private Button commitButton;
    private Activity activity;
    private OnConfirmListener listener;
    /**
     * Backing list for the adapter. It stays empty when the stored list is null or empty, so the
     * count text then reads zero coupons.
     */
    private List<Coupon> coupons = new ArrayList();

    public CouponDialog(Context context) {
        super(context, R.style.tips_dialog_stytle);
        setContentView(R.layout.dialog_show_yhq);
        activity = (Activity) context;
        //获取界面
        couponList = (MyRecycleView) findViewById(R.id.yhqList);
        commitButton = (Button) findViewById(R.id.btn_commit);
        commitButton.setOnClickListener(this);
        countText = (TextView) findViewById(R.id.getyhq);
        // The stored list is fetched up to three times. Clearing before addAll leaves exactly one
        // copy of its entries in coupons.
        if (UserInfoStore.getUserInfo(context).getRandCounpList() != null && UserInfoStore.getUserInfo(context).getRandCounpList().size() > 0) {
            coupons.clear();
            coupons.addAll(UserInfoStore.getUserInfo(context).getRandCounpList());
        }
        couponList.setHeadGravity(Gravity.CENTER);
        couponList.setMoreVisible(true);
        countText.setText("你获得了" + coupons.size() + "张新手礼券");
        couponList.setHeadText("请进入\"我的优惠券\"进行查看!");
        couponList.setAdapterWithLayout(new CommonAdapter(context, R.layout.coupon_item, coupons) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
                // The row reads its coupon from coupons by position and does not use the item
                // argument o.
                Coupon coupon = coupons.get(position);
                // The face value is printed through doubleValue, so a whole amount such as 10
                // appears as "10.0".
                holder.setText(R.id.faceValue, coupon.getFaceValue().doubleValue() + "");
                holder.setText(R.id.couponName, coupon.getCouponName());
                holder.setText(R.id.limit, "满" + coupon.getUsePriceLimit() + "元可用");
                holder.setText(R.id.endTime, PriceFormatter.formatDate(coupon.getEndTime()) + "到期");
            }
        }, context, true, false, 0, false);

    }

    public static CouponDialog create(Context context) {
        return new CouponDialog(context);
    }

    public CouponDialog setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_commit:
                if (listener != null) {
                    listener.onConfirm();
                }
                this.dismiss();
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the whole activity and consumes the event, so pressing back never just
        // cancels this dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }


}
