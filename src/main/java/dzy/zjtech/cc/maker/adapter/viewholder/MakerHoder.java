/*
 * Binds one MakerMenuBean as an icon-and-title menu entry and turns a tap on it into navigation.
 * The click listener, set once in the constructor, reads the menu field that bindData stores, so
 * the holder must be bound before it is tapped. The menu id picks the destination. Ids 0, 1, 3 and
 * 6 open H5DetailActivity with a configured URL and page title, while 2, 4 and 5 open
 * SelGoodsActivity, SpellGroupActivity and MyStoreActivity.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.maker.activity.MyStoreActivity;
import dzy.zjtech.cc.maker.activity.SelGoodsActivity;
import dzy.zjtech.cc.maker.activity.SpellGroupActivity;
import dzy.zjtech.cc.model.response.MakerMenuBean;

public class MakerHoder extends BaseViewHolder {
    /**
     * Set by bindData and read at tap time by the item click listener.
     */
    private MakerMenuBean menu;

    private ImageView icon;
    private TextView title;

    public MakerHoder(View itemView) {
        super(itemView);
        icon = (ImageView) itemView.findViewById(R.id.img_maker_icon);
        title = (TextView) itemView.findViewById(R.id.tv_title);
        // The whole item view is clickable, so a tap anywhere on the entry starts navigation.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Switches on the bound menu's id; context is the field this class inherits from
                // BaseViewHolder.
                switch (menu.id) {
                    case 0:
                        // Only the invite page also sets show_share and a share_type.
                        intent.putExtra("URL", UrlConfig.inviteUrl);
                        intent.putExtra("web_title", context.getString(R.string.invite_maker));
                        intent.putExtra("show_share", true);
                        intent.putExtra("share_type", 200);
                        intent.setClass(context, H5DetailActivity.class);
                        break;
                    case 1:
                        intent.putExtra("URL", UrlConfig.walletUrl);
                        intent.putExtra("web_title", context.getString(R.string.my_wallet));
                        intent.setClass(context, H5DetailActivity.class);
                        break;
                    case 2:
                        // Activity destinations carry no extras; only the target class is set.
                        intent.setClass(context, SelGoodsActivity.class);
                        break;
                    case 3:
                        intent.putExtra("URL", UrlConfig.withdrawCashUrl);
                        intent.putExtra("web_title", context.getString(R.string.apply_cash));
                        intent.setClass(context, H5DetailActivity.class);
                        break;
                    case 4:
                        intent.setClass(context, SpellGroupActivity.class);
                        break;
                    case 5:
                        intent.setClass(context, MyStoreActivity.class);
                        break;
                    case 6:
                        intent.putExtra("URL", UrlConfig.myShareUrl);
                        intent.putExtra("web_title", context.getString(R.string.my_share));
                        intent.setClass(context, H5DetailActivity.class);
                        break;
                    default: {
                    }
                    break;
                }

                context.startActivity(intent);
            }
        });
    }

    @Override
    public void bindData(Object data) {
        // iconId is used as a drawable resource id, and the title is plain text from the bean.
        super.bindData(data);
        menu = (MakerMenuBean) data;
        icon.setImageResource(menu.iconId);
        title.setText(menu.title);
    }
}
