/*
 * Binds one GroupListBean as a group-buy card and opens its detail page. bindData stores the group
 * and shows its icon, name, group price, member count and a struck-through sale price from its
 * first SKU, then styles the button by status. The button's click listener, set in the
 * constructor, reads the stored group to build the detail URL, so binding must come before any
 * tap.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.GroupListBean;
import dzy.zjtech.cc.model.response.SkuListJsonBean;
import util.PriceFormatter;

public class SpellGroupViewHolder extends BaseViewHolder {
    private SimpleDraweeView image;
    private TextView groupName;
    private TextView groupPrice;
    private TextView salePrice;
    private TextView groupMember;
    private Button button;
    /**
     * Set by bindData and read by the button listener at tap time.
     */
    private GroupListBean group;

    /**
     * itemView is final so the anonymous listener can use it to get the context.
     */
    public SpellGroupViewHolder(final View itemView) {
        super(itemView);
        image = (SimpleDraweeView) findView(R.id.sdv_spu_icon);
        groupName = (TextView) findView(R.id.tv_group_name);
        groupPrice = (TextView) findView(R.id.tv_group_price);
        salePrice = (TextView) findView(R.id.tv_sale_price);
        groupMember = (TextView) findView(R.id.tv_group_member);
        button = (Button) findView(R.id.btn_spell_group);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(itemView.getContext(), H5DetailActivity.class);
                intent.putExtra("web_title", itemView.getContext().getString(R.string.group_detail));
                // pintWareDetailUrl is a format string filled with the spu id and then the group
                // id, in that order.
                intent.putExtra("URL", String.format(UrlConfig.pintWareDetailUrl, group.getSpuId(), group.getId()));
                intent.putExtra("share_type", 500);
                itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        group = (GroupListBean) data;
        if (!TextUtils.isEmpty(group.getSpuIcon())) {
            Uri uri = Uri.parse(group.getSpuIcon());
            image.setImageURI(uri);
        }
        groupName.setText(group.getGroupName());
        groupPrice.setText(PriceFormatter.format(group.getGroupPrice()));
        // Needs a non-empty SKU list; only the first SKU's sale price is shown.
        SkuListJsonBean skuListJsonBean = group.getSkuListJson().get(0);
        salePrice.setText(PriceFormatter.format(skuListJsonBean.getSalePrice()));
        // setFlags replaces the paint's flags with strike-through plus anti-aliasing.
        salePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // For example, a member count of 3 shows as 3人团.
        groupMember.setText(group.getGroupMember() + "人团");
        String status = group.getStatus();
        // Each status check puts the literal first, so a null status matches none of the branches.
        if ("ING".equals(status)) {
            // The color for this status comes from a resource; the other two branches parse fixed
            // hex strings.
            int color = button.getResources().getColor(R.color.col_fd4a4a);
            button.setBackgroundColor(color);
            button.setText("去开团");
        } else if ("NOTSTART".equals(status)) {
            // For any status other than ING, NOTSTART or OVER, nothing here touches the button, so
            // a recycled holder keeps the previous group's color and text.
            button.setBackgroundColor(Color.parseColor("#faabaa"));
            button.setText("即将开始");
        } else if ("OVER".equals(status)) {
            button.setBackgroundColor(Color.parseColor("#cccccc"));
            button.setText("已结束");
        }
    }
}
