/*
 * Shows a list of coupons in an AdapterView, one inflated row per BigorderCouponList entry,
 * formatting face value, name, minimum spend and validity dates. Rows are recycled through
 * CouponViewHolder, whose constructor stores itself as the row's tag so that getView can fetch it
 * back when a row is reused.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.model.response.BigorderCouponList;

import java.util.List;

public class CouponAdapter extends BaseAdapter{

    /**
     * Held by reference, not copied, and must be non-null, since getCount and getCoupon read it
     * without a check.
     */
    public List<BigorderCouponList> coupons;

    public CouponAdapter(List<BigorderCouponList> coupons) {
        this.coupons=coupons;
    }

    public BigorderCouponList getCoupon(int position) {
        return coupons.get(position);
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return getCoupon(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View converView, ViewGroup parent) {
        CouponViewHolder holder;
        if (converView == null) {
            converView = View.inflate(parent.getContext(), R.layout.adapter_soupon_item, null);
            holder = new CouponViewHolder(converView);
        } else {
            holder = (CouponViewHolder) converView.getTag();
        }
        BigorderCouponList coupon = getCoupon(position);
        // The cast drops the fraction, so a face value of 9.9 shows as "¥ 9".
        holder.faceValue.setText("¥ " + ((int) (coupon.getFaceValue())) + "");
        holder.couponName.setText(coupon.getCouponName());
        holder.usePriceLimit.setText("满¥ " + coupon.getUsePriceLimit() + "使用");
        String startTime = coupon.getStartTime();
        String endTime = coupon.getEndTime();
        // Both times must be non-null and at least 10 characters long, or substring throws; only
        // their first 10 characters are shown.
        holder.dataLimit.setText("使用期限:" + startTime.substring(0, 10) + "-" + endTime.substring(0, 10));
        return converView;
    }

    static class CouponViewHolder {
        TextView faceValue;
        TextView couponName;
        TextView usePriceLimit;
        TextView dataLimit;

        public CouponViewHolder(View converView) {
            this.faceValue = (TextView) converView.findViewById(R.id.tv_faceValue);
            this.couponName = (TextView) converView.findViewById(R.id.tv_couponName);
            this.usePriceLimit = (TextView) converView.findViewById(R.id.tv_usePriceLimit);
            this.dataLimit = (TextView) converView.findViewById(R.id.tv_data_limit);
            converView.setTag(this);
        }

    }
}
