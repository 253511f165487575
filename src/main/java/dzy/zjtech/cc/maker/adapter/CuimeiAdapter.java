/*
 * Feeds a RecyclerView with content items whose getContentType value chooses the row layout:
 * image, video or text. Holders are BaseViewHolder subclasses filled through bindData, and the
 * image and video holders receive the ResultCallback at the moment they are created.
 */
package dzy.zjtech.cc.maker.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseViewHolder;
import dzy.zjtech.cc.cuimei.ResultCallback;
import dzy.zjtech.cc.maker.adapter.viewholder.CuiMeiImageViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.CuiMeiMediaViewHolder;
import dzy.zjtech.cc.maker.adapter.viewholder.CuiMeiTextViewHolder;
import dzy.zjtech.cc.model.response.CMContentList;

import java.util.List;

public class CuimeiAdapter extends RecyclerView.Adapter {

    private List<CMContentList> contents;
    /**
     * Read only when holders are created, so setCallback must come before rows are built; holders
     * made earlier keep the previous value.
     */
    private ResultCallback callback;

    public CuimeiAdapter(List<CMContentList> contents) {
        this.contents = contents;
    }

    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // Types 0 and 1 share the image layout, 2 uses the video layout and 3 the text layout; any
        // other type returns null.
        switch (viewType) {
            case 0:
            case 1:
                View imageView = View.inflate(parent.getContext(), R.layout.cuimei_image_item, null);
                holder = new CuiMeiImageViewHolder(imageView);
                ((CuiMeiImageViewHolder) holder).setListener(callback);
                break;
            case 2:
                View videoView = View.inflate(parent.getContext(), R.layout.cuimei_video_item, null);
                holder = new CuiMeiMediaViewHolder(videoView);
                ((CuiMeiMediaViewHolder) holder).setListener(callback);
                break;
            case 3:
                View hintView = View.inflate(parent.getContext(), R.layout.cuimei_text_item, null);
                // Text rows get no callback.
                holder = new CuiMeiTextViewHolder(hintView);
                break;
        }

        return holder;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return contents == null ? 0 : contents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The content type doubles as the view type that createHolder switches on.
        return contents.get(position).getContentType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseViewHolder) holder).bindData(contents.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
