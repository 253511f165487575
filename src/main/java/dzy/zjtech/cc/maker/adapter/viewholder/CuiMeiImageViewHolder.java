/*
 * Binds one CMContentList entry as an image card. bindData stores the entry, loads its main image
 * and fills the title, description, reward and count labels. The stored entry is the state the
 * click handlers share, so bindData must run before any tap is handled. Taps on the image, title,
 * description or bottom area open H5DetailActivity on the content's detail page. The share button
 * hands the entry to the ResultCallback set through setListener, when one is set.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.ResultCallback;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.CMContentList;
import util.PriceFormatter;

public class CuiMeiImageViewHolder extends BaseViewHolder implements View.OnClickListener {
    private View rootView;

    SimpleDraweeView image;
    private TextView typeTitle;
    private TextView itemTitle;
    private TextView desc;
    private TextView maxReward;
    private TextView totalCount;
    private TextView sumReward;
    private TextView commentCount;
    private TextView watchCount;
    private Button shareButton;
    private View bottomLayout;

    /**
     * Last bound entry, read by both click paths, so it always reflects what bindData most
     * recently received for this recycled holder.
     */
    private CMContentList content;
    /**
     * Optional; while it is null the share button does nothing.
     */
    private ResultCallback listener;

    public CuiMeiImageViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        image = (SimpleDraweeView) findView(R.id.sdv_cuimei_img);
        typeTitle = (TextView) findView(R.id.tv_type_title);
        itemTitle = (TextView) findView(R.id.tv_item_title);
        desc = (TextView) findView(R.id.tv_desc);
        maxReward = (TextView) findView(R.id.tv_max_reward);
        totalCount = (TextView) findView(R.id.tv_total_count);
        sumReward = (TextView) findView(R.id.tv_sum_reward);
        commentCount = (TextView) findView(R.id.tv_comment_count);
        watchCount = (TextView) findView(R.id.tv_watch_count);
        shareButton = (Button) findView(R.id.btn_share);
        bottomLayout = findView(R.id.lin_bottom);
        // The type label is fixed for this holder class, so it is set once here rather than on
        // every bind.
        typeTitle.setText("精美图文");
        image.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        itemTitle.setOnClickListener(this);
        desc.setOnClickListener(this);
        // The share button has its own listener instead of the holder's onClick, so it reports the
        // content rather than opening the detail page.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResult(content);
                }
            }
        });
    }

    /**
     * May be called before or after bindData, because the share handler reads this field only at
     * tap time.
     */
    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        content = (CMContentList) data;
        // The image is reloaded only for a non-empty main URL; otherwise the view keeps whatever
        // it showed last.
        if (!TextUtils.isEmpty(content.getMainUrl())) {
            Uri imageUri = Uri.parse(content.getMainUrl());
            image.setImageURI(imageUri);
        }
        itemTitle.setText(content.getTitle());
        desc.setText(content.getDesc());
        maxReward.setText(PriceFormatter.format(content.getMaxReward()));
        // Wraps the product count in the label text, e.g. a count of 5 shows as (共5件商品).
        totalCount.setText("(共" + content.getProductCount() + "件商品)");
        sumReward.setText(PriceFormatter.format(content.getSumReward()));
        // Concatenating with an empty string converts the count to its text form for setText.
        commentCount.setText(content.getCommentCount()+"");
        watchCount.setText(content.getVisitCount()+"");
    }

    @Override
    public void onClick(View v) {
        // All four content views share one branch, so any of them opens the same detail page;
        // other ids do nothing.
        switch (v.getId()) {
            case R.id.sdv_cuimei_img:
            case R.id.tv_item_title:
            case R.id.tv_desc:
            case R.id.lin_bottom: {
                Intent intent = new Intent(rootView.getContext(), H5DetailActivity.class);
                // The detail URL is the configured base with the content id appended, and the id
                // is also passed on its own as a string extra.
                intent.putExtra("URL", UrlConfig.wenAnDetailsUrl+content.getContentId());
                intent.putExtra("web_title", content.getTitle());
                intent.putExtra("share_type", 100);
                intent.putExtra("content_id",content.getContentId()+"");
                rootView.getContext().startActivity(intent);
            }
            break;
            default:

                break;
        }
    }
}
