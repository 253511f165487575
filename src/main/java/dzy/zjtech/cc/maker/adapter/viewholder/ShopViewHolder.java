/*
 * Deprecated product-card holder that mirrors the goods card. bindData fills the image, title,
 * sale price, commission and sales count from a GoodsContentList and sets the marked-price paint
 * to strike-through. onClick maps the sold-out, center-text and share ids to short toasts.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.GoodsContentList;
import util.PriceFormatter;

@Deprecated
public class ShopViewHolder extends BaseViewHolder implements View.OnClickListener {
    private SimpleDraweeView image;
    private TextView title;
    private TextView salePrice;
    private TextView makerPrice;
    private TextView commission;
    private TextView saleCount;

    /**
     * Protected, so it can be built only from this package or a subclass.
     */
    protected ShopViewHolder() {
        super(null);
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        GoodsContentList goods = (GoodsContentList) data;
        if (!TextUtils.isEmpty(goods.getImgMainUrl())) {
            Uri imgUri = Uri.parse(goods.getImgMainUrl());
            image.setImageURI(imgUri);
        }
        title.setText(goods.getSkuTitle());
        salePrice.setText(PriceFormatter.format(goods.getSalePrice()));
        commission.setText(PriceFormatter.format(goods.getSkuCommission().getCommission()));
        saleCount.setText(goods.getSaleCount()+"");
        // setFlags replaces every flag on this view's paint, leaving only strike-through and
        // anti-aliasing.
        makerPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onClick(View v) {
        // Same id mapping as the goods card; any other id is ignored.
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
