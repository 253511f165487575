/*
 * Adapter for a list of NewsItem objects, built on the refresh library's BaseRecyclerAdapter. The
 * library's overrides hand off to inflateHolder, createHolder and bindHolder, and every row
 * reports view type 0. Holders inflated from news_item are bound with ButterKnife. Holders built
 * around a header view skip binding and keep null view fields. Under a staggered grid, a row's
 * height depends on whether its position is odd or even.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import dzy.zjtech.cc.R;
import util.ScreenUtils;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<NewsAdapter.SimpleAdapterViewHolder> {

    private int oddHeight;
    private int evenHeight;
    /**
     * Kept by reference, so changes the caller makes to this list decide what getAdapterItemCount
     * and bindHolder see.
     */
    private List<NewsItem> items;

    public NewsAdapter(List<NewsItem> items, Context context) {
        this.items = items;
        // As in VideoAdapter: odd rows tall, even rows short.
        this.oddHeight = ScreenUtils.dp2px(context, 150.0F);
        this.evenHeight = ScreenUtils.dp2px(context, 100.0F);
    }

    @Override
    public SimpleAdapterViewHolder getViewHolder(View headerView) {
        return createHolder(headerView);
    }

    @Override
    public SimpleAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        return inflateHolder(parent, viewType, isItem);
    }

    @Override
    public void onBindViewHolder(SimpleAdapterViewHolder holder, int position, boolean isItem) {
        bindHolder(holder, position, isItem);
    }

    @Override
    public int getAdapterItemViewType(int position) {
        return 0;
    }

    /**
     * Reads items by position, so the constructor's items must cover every bound position, or get
     * throws.
     */
    public void bindHolder(SimpleAdapterViewHolder holder, final int position, boolean isItem) {
        final NewsItem item = items.get(position);
        holder.title.setText(item.getTitle());
        holder.readnum.setText(item.getReadNum());
        // Heights are changed only when the row is laid out by a StaggeredGridLayoutManager. Under
        // other layout managers the row keeps the height from its layout. Example: position 3 is
        // odd and gets oddHeight (150dp), and position 4 gets evenHeight.
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (position % 2 != 0) {
                holder.rootView.getLayoutParams().height = oddHeight;
            } else {
                holder.rootView.getLayoutParams().height = evenHeight;
            }
        }
    }


    public SimpleAdapterViewHolder inflateHolder(ViewGroup parent, int viewType, boolean isItem) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_item, parent, false);
        // true makes the holder run ButterKnife binding and set rootView, which bindHolder needs.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(inflate, true);
        return vh;
    }

    public SimpleAdapterViewHolder createHolder(View v) {
        // false skips binding, so img, title, readnum, date and rootView stay null in this holder.
        // A holder made here must not go through bindHolder.
        SimpleAdapterViewHolder vh = new SimpleAdapterViewHolder(v, false);
        return vh;
    }


    @Override
    public int getAdapterItemCount() {
        return items.size();
    }


    public class SimpleAdapterViewHolder extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.readnum)
        public TextView readnum;
        @BindView(R.id.date)
        TextView date;

        /**
         * isItem decides whether the bound views and rootView are filled. For header holders only
         * itemView is set, by super.
         */
        public SimpleAdapterViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
                rootView = view;
            }
        }
    }

}
