/*
 * Fills a carousel from an array of image URLs. setImageUrls replaces the array and redraws,
 * getCount returns its length, and getView loads the URL at the page's position into a new
 * center-cropped image view.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

/**
 * Goods detail carousel: one image per URL, loaded from the network.
 */
public class ImageNetAdapter extends StaticPagerAdapter {
    private Context context;
    /**
     * Stays an empty array until setImageUrls runs, so the carousel shows no pages; the given
     * array is kept as is, not copied.
     */
    private String[] imageUrls = new String[0];

    /**
     * @param pager the carousel this adapter fills
     */
    public ImageNetAdapter(RollPagerView pager, Context context) {
        this.context = context;
    }

    public void setImageUrls(String[] imageUrls) {
        this.imageUrls = imageUrls;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(imageUrls[position]).into(view);
        return view;
    }

    @Override
    public int getCount() {
        return imageUrls.length;
    }
}
