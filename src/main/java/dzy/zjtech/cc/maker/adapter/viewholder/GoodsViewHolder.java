/*
 * Binds one GoodsContentList entry as a product card: main image, SKU title, sale price,
 * commission, sales count and a struck-through marked price. One click listener, registered in the
 * constructor, covers the sold-out, center-text and share areas, and onClick tells them apart by
 * view id, each showing a short toast. The bound goods is not kept as a field, so the click
 * handling does not depend on which goods was bound.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.GoodsContentList;
import util.PriceFormatter;

public class GoodsViewHolder extends BaseViewHolder implements View.OnClickListener {
    private SimpleDraweeView mainImage;
    private TextView skuTitle;
    private TextView salePrice;
    /**
     * Shows the marked price, which bindData draws struck through.
     */
    private TextView makerPrice;
    private TextView commission;
    private TextView level;
    private TextView saleCount;

    private LinearLayout soldOutLayout;
    private LinearLayout centerTextLayout;
    private LinearLayout shareLayout;

    public GoodsViewHolder(View itemView) {
        super(itemView);
        mainImage = (SimpleDraweeView) findView(R.id.sdv_goods_img);
        skuTitle = (TextView) findView(R.id.tv_sku_title);
        salePrice = (TextView) findView(R.id.tv_sale_price);
        makerPrice = (TextView) findView(R.id.tv_maker_price);
        commission = (TextView) findView(R.id.tv_commission);
        level = (TextView) findView(R.id.tv_level);
        saleCount = (TextView) findView(R.id.tv_sale_count);

        soldOutLayout = (LinearLayout) findView(R.id.lin_sold_out);
        centerTextLayout = (LinearLayout) findView(R.id.lin_center_text);
        shareLayout = (LinearLayout) findView(R.id.lin_share);

        // The holder itself is the listener for all three areas; onClick switches on the clicked
        // view's id.
        soldOutLayout.setOnClickListener(this);
        centerTextLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        GoodsContentList goods = (GoodsContentList) data;
        // The image is reloaded only for a non-empty main URL; otherwise the view keeps its last
        // picture.
        if (!TextUtils.isEmpty(goods.getImgMainUrl())) {
            Uri imgUri = Uri.parse(goods.getImgMainUrl());
            mainImage.setImageURI(imgUri);
        }
        skuTitle.setText(goods.getSkuTitle());
        salePrice.setText(PriceFormatter.format(goods.getSalePrice()));
        // Commission is read from the nested SKU commission object, so getSkuCommission() must
        // return a non-null value for this line.
        commission.setText(PriceFormatter.format(goods.getSkuCommission().getCommission()));
        // Adding an empty string converts the sales count to text.
        saleCount.setText(goods.getSaleCount()+"");
        makerPrice.setText(PriceFormatter.format(goods.getMarkedPrice()));
        // setFlags replaces all paint flags, so only strike-through and anti-aliasing remain.
        makerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onClick(View v) {
        // Each area has its own case; any other id does nothing.
        switch (v.getId()) {
            case R.id.lin_sold_out:
                // TODO: 上架
                ToastUtil.show("上架");
                break;
            case R.id.lin_center_text:
                // TODO: 中央文案
                ToastUtil.show("中央文案");
                break;
            case R.id.lin_share:
                // TODO: 分享
                ToastUtil.show("分享");
                break;
            default:

                break;
        }
    }
}
