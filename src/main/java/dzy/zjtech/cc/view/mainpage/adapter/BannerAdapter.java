/*
 * Feeds the home banner carousel. setBanners swaps in the list and redraws, and getCount reports
 * its size. getView builds a fresh full-size image view per page, loads the banner image with
 * Glide, and on tap starts H5DetailActivity with the link under the "URL" extra.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.BannerListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner pages: one image per banner; tapping a banner that has a link opens it in the web
 * page screen.
 */
public class BannerAdapter extends StaticPagerAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 before data arrives. setBanners keeps the caller's
     * list rather than a copy, and a null list would make getCount throw.
     */
    private List<BannerListBean> banners = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public void setBanners(List<BannerListBean> banners) {
        this.banners = banners;
        notifyDataSetChanged();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Final so that the click listener below reads the banner of this page.
        final BannerListBean banner = banners.get(position);
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Glide.with(context).load(banner.getBannerImgUrl()).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Banners with a null or empty link ignore taps.
                if (!TextUtils.isEmpty(banner.getLinkUrl())) {
                    Intent intent = new Intent(context, H5DetailActivity.class);
                    intent.putExtra("URL", banner.getLinkUrl());
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return banners.size();
    }
}
