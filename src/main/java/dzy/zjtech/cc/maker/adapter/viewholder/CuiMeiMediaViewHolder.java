/*
 * Binds one CMContentList entry as a video card. bindData prepares the embedded
 * JCVideoPlayerStandard with the entry's video URL, loads the main image into the player's
 * thumbnail with Glide and fills the text labels. The bound entry is kept for the click handlers,
 * so it must be bound before taps arrive. Taps on the title, description or bottom area open
 * H5DetailActivity on the detail page, and the share button forwards the entry to the optional
 * ResultCallback.
 */
package dzy.zjtech.cc.maker.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.ResultCallback;
import dzy.zjtech.cc.cuimei.network.UrlConfig;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.CMContentList;
import util.PriceFormatter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class CuiMeiMediaViewHolder extends BaseViewHolder implements View.OnClickListener {
    private View rootView;

    /**
     * Its thumbImageView is the target of the cover image load in bindData.
     */
    JCVideoPlayerStandard videoPlayer;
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

    private ResultCallback listener;
    /**
     * Shared between bindData and both click paths; holds the most recently bound entry.
     */
    private CMContentList content;

    public CuiMeiMediaViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        videoPlayer = (JCVideoPlayerStandard) findView(R.id.ic_video_content);
        typeTitle = (TextView) findView(R.id.tv_type_title);
        itemTitle = (TextView) findView(R.id.tv_item_title);
        desc = (TextView) findView(R.id.tv_desc);
        maxReward = (TextView) findView(R.id.tv_max_reward);
        totalCount = (TextView) findView(R.id.tv_total_count);
        sumReward = (TextView) findView(R.id.tv_sum_reward);
        commentCount = (TextView) findView(R.id.tv_comment_count);
        watchCount = (TextView) findView(R.id.tv_watch_count);
        typeTitle.setText("精美视频");
        shareButton = (Button) findView(R.id.btn_share);
        bottomLayout = findView(R.id.lin_bottom);
        // The video player gets no listener here, so taps on it stay with the player instead of
        // opening the detail page.
        itemTitle.setOnClickListener(this);
        desc.setOnClickListener(this);
        bottomLayout.setOnClickListener(this);
        // Separate listener, so sharing returns the content to the callback instead of navigating.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onResult(content);
                }
            }
        });
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(Object data) {
        super.bindData(data);
        content = (CMContentList) data;
        // Set up again on every bind with the video URL, an argument of 0 and an empty title, so a
        // recycled holder switches to the new entry's video.
        videoPlayer.setUp(content.getVedioUrl(),0,"");
        // Loads the main image, center-cropped, into the player's thumbnail view, with Glide tied
        // to the item view's context.
        Glide.with(rootView.getContext()).load(content.getMainUrl()).centerCrop().into(videoPlayer.thumbImageView);
        itemTitle.setText(content.getTitle());
        desc.setText(content.getDesc());
        maxReward.setText(PriceFormatter.format(content.getMaxReward()));
        // Example: a product count of 3 renders as (共3件商品).
        totalCount.setText("(共" + content.getProductCount() + "件商品)");
        sumReward.setText(PriceFormatter.format(content.getSumReward()));
        commentCount.setText(content.getCommentCount()+"");
        watchCount.setText(content.getVisitCount()+"");
    }

    @Override
    public void onClick(View v) {
        // Only the three text-area ids navigate; any other id falls through to default and does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_item_title:
            case R.id.tv_desc:
            case R.id.lin_bottom:
            {
                Intent intent = new Intent(rootView.getContext(), H5DetailActivity.class);
                // Same detail URL and extras as the image card: base URL plus content id, the
                // title, a fixed share_type and the id as a string.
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
