/*
 * Binds quick-entry beans into a RecyclerView. setItems replaces the list and refreshes every row,
 * and onCreateViewHolder inflates the item layout chosen at construction. onBindViewHolder loads
 * the image with Glide, sets the title and attaches a tap handler. Subclasses pass their own
 * layout through the protected constructor, and that layout must contain views with the ids img
 * and name.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.QuickRootBean;

import java.util.ArrayList;
import java.util.List;

/**
 * "专题馆" quick roots on the home page: image and title per entry, in a horizontal row; tapping an
 * entry that has a link opens it in the web page screen.
 */
public class QuickRootRvAdapter extends RecyclerView.Adapter<QuickRootRvAdapter.QuickRootHolder> {
    private Context context;
    /**
     * Layout inflated for every row; the public constructor uses item_quickroot, and subclasses
     * choose another.
     */
    private int itemLayoutId;
    private List<QuickRootBean> items = new ArrayList<>();

    public QuickRootRvAdapter(Context context) {
        this(context, R.layout.item_quickroot);
    }

    protected QuickRootRvAdapter(Context context, int itemLayoutId) {
        this.context = context;
        this.itemLayoutId = itemLayoutId;
    }

    public void setItems(List<QuickRootBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public QuickRootHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        return new QuickRootHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(QuickRootHolder holder, int position) {
        final QuickRootBean item = items.get(position);
        Glide.with(context).load(item.getImgUrl()).into(holder.img);
        holder.name.setText(item.getTitle());
        // A new listener is set on each bind, so a recycled row opens the entry it shows now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getLinkUrl())) {
                    Intent intent = new Intent(context, H5DetailActivity.class);
                    intent.putExtra("URL", item.getLinkUrl());
                    // web_title carries the entry's title to the web page screen alongside the
                    // URL.
                    intent.putExtra("web_title", item.getTitle());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class QuickRootHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;

        QuickRootHolder(View itemView) {
            super(itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }
}
