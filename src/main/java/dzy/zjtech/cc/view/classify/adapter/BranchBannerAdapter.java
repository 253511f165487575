/*
 * Serves the banner images to the rolling pager, one full-size center-cropped image per banner,
 * and turns a tap on a banner into opening the brand detail screen when its link carries a numeric
 * id. Banners are swapped in whole through setBanners, which also tells the pager to rebuild its
 * pages.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.view.classify.NewBrandDetailActivity;

import java.util.List;

public class BranchBannerAdapter extends StaticPagerAdapter {

    private List<BannerListBean> banners;
    private Context context;

    public void setBanners(List<BannerListBean> banners) {
        this.banners = banners;
        this.notifyDataSetChanged();
    }

    public BranchBannerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list, the state before setBanners is first called, yields no pages.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The image loads into the view asynchronously, so the page can show empty at first.
        Picasso.with(context).load(banners.get(position).getBannerImgUrl()).into(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the banner from the current list at click time, using the position
                // captured when the page was made.
                String linkUrl = banners.get(position).getLinkUrl();
                // Only links containing "=" open a page; the part after the first "=", up to the
                // next "&", is the brand id, and a link with no integer there opens nothing.
                if(linkUrl.split("=").length > 1){
                    Intent intent = new Intent(context, NewBrandDetailActivity.class);
                    Bundle bundle = new Bundle();
                    try {
                        // For a link like "a?id=007&x=1" the piece is "007", parsed to 7 and
                        // passed on as "7".
                        bundle.putString("brandID", Integer.parseInt(linkUrl.split("=")[1].split("&")[0]) + "");
                    } catch (NumberFormatException e) {
                        return;
                    }
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }
}
