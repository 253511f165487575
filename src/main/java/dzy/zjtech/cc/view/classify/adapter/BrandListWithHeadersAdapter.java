/*
 * Lists brands with sticky letter headers. Each body row shows a brand's Chinese name and logo,
 * and tapping a row opens BrandDetailActivity for that brand. The header id and the header title
 * both come from the first character of the name's pinyin, and the title is upper-cased. Rows are
 * read through the inherited getBrand(position).
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import dzy.zjtech.cc.R;
import util.PinyinUtils;
import dzy.zjtech.cc.view.classify.BrandDetailActivity;

public class BrandListWithHeadersAdapter extends BaseHeadListAdapter implements StickyRecyclerHeadersAdapter {


    private Context context;

    public BrandListWithHeadersAdapter(Context context) {
        this.context = context;
    }

    @Override
    public long getHeaderId(int position) {
        // The first pinyin char widens to a long, so 'b' becomes 98. Consecutive brands whose
        // pinyin starts with the same char share one header id and therefore one header. An empty
        // pinyin string would make charAt(0) throw.
        return PinyinUtils.toPinyin(getBrand(position).getBrandNameCn()).charAt(0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_header, parent, false);
        // A bare holder is enough because binding only casts itemView to TextView, so
        // view_header's root must be a TextView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView;
        char title = PinyinUtils.toPinyin(getBrand(position).getBrandNameCn()).charAt(0);
        textView.setText(String.valueOf(title).toUpperCase());
        Log.d("test", "onBindHeaderViewHolder: " + textView.getText().toString());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BodyViewHolder bodyViewHolder = (BodyViewHolder) holder;
        // The position is refreshed on every bind so that a recycled holder's click opens the
        // brand now shown, not the one it last displayed.
        bodyViewHolder.position = position;
        bodyViewHolder.brandName.setText(getBrand(position).getBrandNameCn());
        // The temp mipmap is shown while the logo loads, or if it fails to load.
        Glide.with(context)
                .load(getBrand(position).getBrandLogo())
                .placeholder(R.mipmap.temp)
                .into(bodyViewHolder.brandLogo);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false);
        return new BodyViewHolder(view) {
        };
    }

    public class BodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView brandName;
        ImageView brandLogo;
        int position;

        public BodyViewHolder(View itemView) {
            super(itemView);
            brandName = (TextView) itemView.findViewById(R.id.brandName);
            brandLogo = (ImageView) itemView.findViewById(R.id.brandlogo);
            // The holder is its own click listener and uses the stored position when clicked.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(context, BrandDetailActivity.class);
            Bundle bundle = new Bundle();
            // The id is passed as a string under "brandID", built by concatenating it with an
            // empty string.
            bundle.putString("brandID", "" + getBrand(position).getId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
