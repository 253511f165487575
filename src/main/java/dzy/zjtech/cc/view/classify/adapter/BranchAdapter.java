/*
 * Feeds a RecyclerView with a brand directory: adapter position 0 is a rolling banner, position 1
 * a horizontal hot-brand list, and every later position maps to index position - 2 of items, which
 * interleaves letter headers with brands. setBrands has to run before letter lookup or binding of
 * brand rows, since it sorts the brands and builds items and initials. Banner and hot-brand data
 * go to sub-adapters created inside the top holders, so setBanners has effect only once the banner
 * holder exists, whereas hot brands sit in a shared list that the hot-brand adapter reads.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.zhy.adapter.recyclerview.CommonAdapter;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.model.response.BannerListBean;
import dzy.zjtech.cc.model.response.Brand;
import util.ScreenUtils;
import dzy.zjtech.cc.view.classify.NewBrandDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Created by each TopAdsHolder; stays null until the banner row has been inflated.
     */
    private BranchBannerAdapter bannerAdapter;
    private LayoutInflater inflater;
    /**
     * The caller's own list, which buildItems sorts in place.
     */
    private List<Brand> brandList;
    /**
     * Rows after the two top rows: letter header entries and brand entries, told apart by their
     * mType.
     */
    private List<Brand> items;
    private List<String> initials; //所有品牌首字母
    /**
     * Shared with the hot-brand adapter, which reads it by reference, so it is cleared and
     * refilled rather than replaced.
     */
    List<Brand> hotBrands = new ArrayList<>();
    private CommonAdapter hotBrandAdapter;

    /**
     * View types are these ordinals, so reordering the constants changes the type numbers stored
     * in items and compared in onCreateViewHolder.
     */
    public enum ItemType {
        ITEM_TYPE_BANNEROLL,  //头部轮播图
        ITEM_TYPE_HOTBRAND,  //热门品牌
        ITEM_TYPE_CHARACTER,  //品牌首字母
        ITEM_TYPE_CONTACT,   //品牌Lv
    }

    public BranchAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    //创建Item集合
    private void buildItems() {
        //排序并获取所有品牌首字母
        Collections.sort(brandList, new BrandInitialComparator());
        // Both lists are rebuilt from scratch on every call, so a second setBrands replaces the
        // rows instead of appending.
        items = new ArrayList<>();
        initials = new ArrayList<>();
        //获取所有品牌首字母
        for (int i = 0; i < brandList.size(); i++) {
            Brand brand = brandList.get(i);
            String key = brand.getBrandInitial().toUpperCase(Locale.ENGLISH);
            // Only the first brand with a new initial adds a header; later brands with that
            // initial just follow it.
            if (!initials.contains(key)) {
                // For a one-character string hashCode equals its char code, so this accepts
                // exactly A to Z; a longer initial such as "AB" hashes to 2081 and gets no header,
                // and its brand lands under whatever header came last.
                if (key.hashCode() >= "A".hashCode() && key.hashCode() <= "Z".hashCode()) { // A-Z
                    initials.add(key);
                    // The header is a Brand whose Chinese-name field holds the letter, which is
                    // what onBindViewHolder shows and findItemPosition matches.
                    items.add(new Brand(key, ItemType.ITEM_TYPE_CHARACTER.ordinal()));
                }
            }
            // Marks the caller's Brand object itself as a brand row.
            brand.setmType(ItemType.ITEM_TYPE_CONTACT.ordinal());
            items.add(brand);
        }
    }

    /**
     * 根据首字母查找其位置
     *
     * @param character
     * @return
     */
    public int findItemPosition(String character) {
        // Returns the adapter position of the letter's header (its index in items plus the two top
        // rows), or -1 if the letter has no header.
        if (initials.contains(character)) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getBrandNameCn().equals(character)) {
                    return i + 2;
                }
            }
        }
        return -1;
    }

    public List<String> getInitials() {
        return initials;
    }

    /**
     * Nothing here notifies the RecyclerView of the new items.
     */
    public void setBrands(List<Brand> brandList) {
        this.brandList = brandList;
        buildItems();
    }

    public void setBanners(List<BannerListBean> banners) {
        if (bannerAdapter != null) {
            bannerAdapter.setBanners(banners);
        }
    }

    public void setHotBrands(List<Brand> brands) {
        hotBrands.clear();
        hotBrands.addAll(brands);
        // Before the hot-brand row exists the data just waits in hotBrands, and the adapter built
        // later reads it from there.
        if (hotBrandAdapter != null) {
            hotBrandAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // Without brands the list still shows the banner and hot-brand rows.
        return items == null ? 2 : items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are fixed top rows; from 2 on, the type is the mType set in
        // buildItems, e.g. position 2 reads items[0].
        return position == 0 ? ItemType.ITEM_TYPE_BANNEROLL.ordinal() : //header
                position == 1 ? ItemType.ITEM_TYPE_HOTBRAND.ordinal() : //热门品牌
                        items.get(position - 2).getmType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The two top rows need no binding here, since their sub-adapters carry their data.
        if (holder instanceof CharacterHolder) {
            TextView view = (TextView) holder.itemView;
            view.setText(items.get(position - 2).getBrandNameCn());
        } else if (holder instanceof ContactHolder) {
            ContactHolder mholder = (ContactHolder) holder;
            // Stored so the click handler can find the brand this holder currently shows.
            mholder.position = position;
            mholder.nameView.setText(items.get(position - 2).getBrandNameCn());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than the first three falls through to the brand row.
        if (viewType == ItemType.ITEM_TYPE_BANNEROLL.ordinal()) {
            return new TopAdsHolder(inflater.inflate(R.layout.brand_top, parent, false));
        } else if (viewType == ItemType.ITEM_TYPE_HOTBRAND.ordinal()) {
            return new HotBrandHolder(inflater.inflate(R.layout.goods_detail_bottom, parent, false));
        } else if (viewType == ItemType.ITEM_TYPE_CHARACTER.ordinal()) {
            return new CharacterHolder(inflater.inflate(R.layout.view_header, parent, false));
        } else {
            return new ContactHolder(inflater.inflate(R.layout.view_item, parent, false));
        }
    }

    public class ContactHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ImageView logoView;
        int position;

        ContactHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.brandName);
            logoView = (ImageView) itemView.findViewById(R.id.brandlogo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, NewBrandDetailActivity.class);
            Bundle bundle = new Bundle();
            // Looks up the brand by the position saved at bind time, minus the two top rows, e.g.
            // position 5 opens items[3].
            bundle.putString("brandID", items.get(position - 2).getId() + "");
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public class CharacterHolder extends RecyclerView.ViewHolder {
        CharacterHolder(View itemView) {
            super(itemView);
        }
    }

    public class TopAdsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ads)
        RollPagerView mRollViewPager;
        @BindView(R.id.topLayout)
        LinearLayout mtopLayout;

        public TopAdsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each new banner holder replaces the shared bannerAdapter, so later setBanners calls
            // reach only the newest pager.
            bannerAdapter = new BranchBannerAdapter(context);
            // The banner area is as wide as the screen and three fifths as tall, e.g. 1080 by 648
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context) * 3 / 5);
            mtopLayout.setLayoutParams(params);
            // 设置播放时间间隔
            mRollViewPager.setPlayDelay(3000);
            mRollViewPager.setAnimationDurtion(500);
            //设置适配器
            mRollViewPager.setAdapter(bannerAdapter);
            // 设置指示器颜色
            mRollViewPager.setHintView(new com.jude.rollviewpager.hintview.ColorPointHintView(context, context.getResources().getColor(R.color.banner_dot_gray), Color.WHITE));
        }
    }


    public class HotBrandHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        MyRecycleView mrecomendbrand;

        public HotBrandHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mrecomendbrand.setMoreVisible(true);
            mrecomendbrand.setHeadGravity(Gravity.CENTER);
            mrecomendbrand.setHeadText(context.getString(R.string.hotbrand));
            // The hot brands adapter is created only once, and each holder attaches it to its own
            // list.
            if (hotBrandAdapter == null) {
                hotBrandAdapter = new CommonAdapter(context, R.layout.brand_categroy_item, hotBrands) {
                    @Override
                    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object item, int position) {
                        // The item argument goes unused; the brand is read from hotBrands by
                        // position, the same list the adapter was built over.
                        final Brand brand = hotBrands.get(position);
                        holder.setText(R.id.spusname, hotBrands.get(position).getBrandNameCn());
                        ImageView mimageView = holder.getView(R.id.spuImg);
                        //加载图片
                        Glide.with(mContext).load(hotBrands.get(position).getBrandLogo())
                                .into(mimageView);
                        // Each cell is a quarter of the screen width, e.g. 270 pixels on a 1080
                        // pixel screen, so four brands fit across.
                        holder.getConvertView().setLayoutParams(new RecyclerView.LayoutParams(ScreenUtils
                                .getDisplayMetrics(mContext).widthPixels / 4, ViewGroup.LayoutParams.WRAP_CONTENT));
                        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, NewBrandDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // Uses the brand captured when this cell was bound, not a fresh
                                // lookup at click time.
                                bundle.putString("brandID", brand.getId() + "");
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                };
            }
            mrecomendbrand.setAdapterWithLayout(hotBrandAdapter, context, true, false, 0, true);
        }
    }

}
