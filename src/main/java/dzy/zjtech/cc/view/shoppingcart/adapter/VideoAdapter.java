/*
 * Feeds a refreshable RecyclerView with video rows built from a NewsItem list; each row holds a
 * player, a title and a read count. The base adapter asks for header wrappers through
 * getViewHolder and for item holders through onCreateViewHolder, and it binds through
 * onBindViewHolder, which forwards to bindItem. Only item holders have their views bound, through
 * ButterKnife in SimpleAdapterViewHolder. In a staggered grid, row heights alternate between two
 * sizes fixed at construction.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import util.ScreenUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class VideoAdapter extends BaseRecyclerAdapter {
    /**
     * Held by reference and must be non-null, since getAdapterItemCount and bindItem read it
     * without a check.
     */
    private List<NewsItem> items;
    /**
     * Pixel heights from ScreenUtils.dp2px, computed once from the constructor's context;
     * shortHeight goes to even positions and tallHeight to odd ones.
     */
    private int shortHeight;
    private int tallHeight;
    private Context context;

    public VideoAdapter(List<NewsItem> items, Context context) {
        this.items = items;
        this.tallHeight = ScreenUtils.dp2px(context, 150.0F);
        this.shortHeight = ScreenUtils.dp2px(context, 100.0F);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(View headerView) {
        return wrapViewHolder(headerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return createItemViewHolder(parent, viewType, isItem);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        bindItem((VideoAdapter.SimpleAdapterViewHolder) holder, position, isItem);
    }

    /**
     * Expects a holder built with isItem true; otherwise video, title and rootView stay null, and
     * all three are dereferenced here.
     */
    public void bindItem(VideoAdapter.SimpleAdapterViewHolder holder, int position, boolean isItem) {
        NewsItem currentItem = items.get(position);

        // Every item plays the same fixed sample video with the same thumbnail
        holder.video.setUp("http://2449.vod.myqcloud.com/2449_bfbbfa3cea8f11e5aac3db03cda99974.f20.mp4",JCVideoPlayerStandard.SCREEN_LAYOUT_LIST,"测试");
        Glide.with(context).load("http://p.qpic.cn/videoyun/0/2449_43b6f696980311e59ed467f22794e792_1/640").into(holder.video.thumbImageView);
        holder.title.setText(currentItem.getTitle());
        holder.readnum.setText(currentItem.getReadNum());

        // In a staggered grid, alternate item heights by position
        if(holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams){
            // For example, positions 0 and 2 get shortHeight and position 3 gets tallHeight. The
            // heights are written into the existing layout params, not into new ones.
            if(position % 2 == 0){
                holder.rootView.getLayoutParams().height = shortHeight;
            }else{
                holder.rootView.getLayoutParams().height = tallHeight;
            }
        }
    }

    public void addItem(NewsItem item,int position){
       // Delegates to the base adapter's insert, passing the same list that getAdapterItemCount
       // and bindItem read.
       insert(items,item,position);
    }

    public VideoAdapter.SimpleAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.videoitem, parent, false);
        // isItem is always passed as true here, whatever flag the caller gives, so every holder
        // created this way is bound.
        return new VideoAdapter.SimpleAdapterViewHolder(view, true);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    public VideoAdapter.SimpleAdapterViewHolder wrapViewHolder(View view) {
        // Wrapped header views skip ButterKnife binding, so their view fields and rootView stay
        // null.
        return new VideoAdapter.SimpleAdapterViewHolder(view, false);
    }

    @Override
    public int getAdapterItemCount() {
        return items.size();
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.video)
        JCVideoPlayerStandard video;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.readnum)
        public TextView readnum;
        @BindView(R.id.date)
        TextView date;
        public View rootView;

        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
                rootView = view;
            }
        }
    }
}
