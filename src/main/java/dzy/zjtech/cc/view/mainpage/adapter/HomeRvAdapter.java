/*
 * Feeds the home page list with six fixed rows (banner, two horizontal strips, a category tab
 * pager, a video card and a goods strip), followed by extraItemCount footer rows. All of them draw
 * on the modeList that appendModes supplies. getItemViewType maps each position to a row type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder picks a ModeListBean by
 * position and hands it to one bind method per row. Binding position 1 also splits its quick roots
 * into two shared groups, shown at positions 1 and 2. Tapping collect on the video card posts a
 * like request, and onSuccess writes the result back into modeList and redraws.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseRecyclerAdapter;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.common.TabPageIndicator;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ScreenUtils;
import util.ShareHelper;
import dzy.zjtech.cc.model.response.CollectData;
import dzy.zjtech.cc.model.response.HotSkuInfo;
import dzy.zjtech.cc.model.response.ModeListBean;
import dzy.zjtech.cc.model.response.QuickRootBean;
import dzy.zjtech.cc.model.response.VideoContent;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.FirstPageMoreActivity;
import dzy.zjtech.cc.view.mainpage.SearchActivity;
import dzy.zjtech.cc.view.mainpage.frament.CategortyQuickRootFragment;
import dzy.zjtech.cc.view.shoppingcart.adapter.TabPageAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

public class HomeRvAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Static, so every adapter and the static holder classes share it. The holders of positions 3
     * and 5 read it in their constructors and get the activity of the last adapter constructed.
     */
    private static Activity activity;
    private List<ModeListBean> modeList;
    private LayoutInflater inflater;
    /**
     * Position of the video row whose collect box was last tapped; onSuccess turns it back into a
     * modeList index with clickedPosition - 1.
     */
    private int clickedPosition = 0;
    /**
     * Number of footer rows after the six fixed ones, each of type 7.
     */
    private int extraItemCount = 0;
    /**
     * Quick roots with group id 1, shown at position 1 and refilled by cacheQuickRoots.
     */
    private List<QuickRootBean> quickRootGroupOne =new ArrayList<>();
    /**
     * Every other quick root, shown at position 2.
     */
    private List<QuickRootBean> quickRootGroupTwo =new ArrayList<>();

    public HomeRvAdapter(Activity faActivity) {
        super(faActivity);
        this.activity = faActivity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Zero until appendModes supplies a non-null list, which keeps onBindViewHolder from reading a
     * null modeList. After that the count is six plus extraItemCount whatever modeList's size, so
     * an empty list still yields six rows.
     */
    @Override
    public int getItemCount() {
        return modeList == null ? 0 : extraItemCount + 6;


    }

    /**
     * Positions 0 to 5 get types 1 to 6 and every later position gets type 7; position 8, for
     * example, is a footer.
     */
    @Override
    public int getItemViewType(int position) {
        return position < 6 ? position+1 : 7;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // getItemViewType only returns 1 to 7, so exactly one case matches.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_home_banner_layout, parent, false);
                viewHolder = new Item1ViewHolder(view, activity);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_home_quickroot_layout, parent, false);
                viewHolder = new Item2ViewHolder(view, activity);
                break;
            case 3:
                viewHolder = new Item3ViewHolder(inflater.inflate(R.layout.item_home_showcaselist_layout, parent, false),activity);
                break;
            case 4:
                view = inflater.inflate(R.layout.item_home_category_quickroot_layout, parent, false);
                viewHolder = new Item4ViewHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.item_home_videocontent_layout, parent, false);
                viewHolder = new Item5ViewHolder(view);
                break;
            case 6:
                view = inflater.inflate(R.layout.item_home_singlerecoment_layout, parent, false);
                viewHolder = new Item6ViewHolder(view);
                break;
            // Footer rows carry no data, and onBindViewHolder has no case for them.
            case 7:
                view = inflater.inflate(R.layout.public_list_bottom, parent, false);
                viewHolder = new BottomHolder(view);
                break;
        }
        return viewHolder;


    }

    /**
     * Runs only when getItemCount is non-zero, so modeList is not null here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModeListBean mode_bean = null;
        // Positions 0 and 1 read modeList at the same index, while later positions read index
        // position - 1. Position 2 therefore also reads element 1, and a position whose index is
        // beyond modeList leaves mode_bean null, which the rows that read it skip.
        if ((position > 1 ? position - 1 : position) < modeList.size()) {
            if (position == 0) {
                mode_bean = modeList.get(position);
            } else if (position == 1) {
                mode_bean = modeList.get(position);
                // This is the only place the quick-root groups are refilled. It runs before the
                // switch below, so position 1's own strip shows the fresh group one, while
                // position 2 shows group two as last filled.
                cacheQuickRoots(mode_bean);
            } else {
                mode_bean = modeList.get(position - 1);
            }
        }

        // Type 7 has no case, so footers bind nothing.
        switch (getItemViewType(position)) {
            case 1:
                bindBanner((Item1ViewHolder) holder, mode_bean);
                break;
            case 2:
                bindQuickRoot((Item2ViewHolder) holder, mode_bean);
                break;
            case 3:
                bindHotSell((Item3ViewHolder) holder, mode_bean);
                break;
            case 4:
                bindCategoryTabs((Item4ViewHolder) holder, mode_bean);
                break;
            case 5:
                bindVideoContent((Item5ViewHolder) holder, mode_bean, position);
                break;
            case 6:
                if (mode_bean != null && mode_bean.getHotSkuInfo() != null) {
                    bindSingleRecommend((Item6ViewHolder) holder, mode_bean, position);
                }
                break;
        }
    }



    // 获取banner数据
    private void bindBanner(Item1ViewHolder holder, ModeListBean modeListBean) {
        // With no bean or no banner list, the pager keeps its previous banners and the search
        // button gets no listener.
        if (modeListBean != null && modeListBean.getBannerList() != null) {
            holder.bannerAdapter.setBanners(modeListBean.getBannerList());
            holder.btn_search.setOnClickListener(this);
        }
    }

    /**
     * Whatever the bean holds, the strip shows quickRootGroupOne, which cacheQuickRoots filled
     * earlier in the same bind.
     */
    private void bindQuickRoot(Item2ViewHolder holder, ModeListBean modeListBean) {
        holder.myRecyclerView.setHeadText(activity.getString(R.string.ztguan));
        holder.myRecyclerView.getMrecycleView().setLayoutManager(holder.layoutManager);
        holder.quickRootAdapter.setItems(quickRootGroupOne);
    }

    /**
     * Shows quickRootGroupTwo, which only the binding of position 1 fills. Before that has
     * happened with a non-empty quick-root list, it stays empty.
     */
    private void bindHotSell(Item3ViewHolder holder, ModeListBean modeListBean) {
        holder.mRecyclerView.setHeadText(activity.getString(R.string.hotsell));
        holder.mRecyclerView.getMrecycleView().setLayoutManager(holder.layoutManager);
        holder.hotQuickRootAdapter.setItems(quickRootGroupTwo);
    }

    private void bindCategoryTabs(Item4ViewHolder holder, ModeListBean modeListBean) {
        if (modeListBean != null) {
            modeListBean.getShowCaseList();
        }
        // These six titles are fixed here and not read from the bean.
        holder.tabTitles = new String[]{"全部","雾化器","盒子","杆子","烟油","配件"};
        // The category ids run from 4 to 9, one for each of the six titles in order. The fragments
        // are made on the row's first bind only, so a rebind keeps the six it has.
        for (int i = 4 ;i < holder.tabTitles.length+4 && holder.fragments.size() < holder.tabTitles.length; i++) {
            CategortyQuickRootFragment categortyFragment=new CategortyQuickRootFragment();
            holder.fragments.add(categortyFragment);
            categortyFragment.setCategoryId(i+"");
        }
        // A new TabPageAdapter is made on every bind over the same fragment list. The activity's
        // support fragment manager is used, so activity must be a FragmentActivity or the cast
        // throws.
        TabPageAdapter pageAdapter = new TabPageAdapter(((FragmentActivity) activity).getSupportFragmentManager(), holder.tabTitles, holder.fragments);
        holder.article_viewpager.setAdapter(pageAdapter);
        // The indicator takes its tabs from the pager, so the pager's adapter must already be set,
        // as it is two lines up.
        holder.indicator.setViewPager(holder.article_viewpager);
        holder.indicator.setIndicatorMode(TabPageIndicator.IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME);
        holder.indicator.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
        // The height is 405dp plus half the screen width. On a 1080px-wide screen that is
        // dp2px(405) + 540.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(activity), ScreenUtils.dp2px(this.activity,270f+135f)+ScreenUtils.getScreenWidth(activity)/2);
        // An 8dp top margin separates this row from the one above.
        lp.setMargins(0, ScreenUtils.dp2px(this.activity,8f), 0, 0);
        holder.mrootLayout.setLayoutParams(lp);
    }

    /**
     * Shows the video from the bean's content, or hides the whole row when there is none. The more
     * link is wired in either case.
     */
    private void bindVideoContent(final Item5ViewHolder holder, final ModeListBean modeListBean, final int position) {
        if (modeListBean != null && modeListBean.getVidioContent() != null) {
            holder.ic_video_content.setUp(modeListBean.getVidioContent().getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST,
                    new Object[]{""});
            Glide.with(activity).
                    load(modeListBean.getVidioContent().getMainUrl())
                    .into(holder.ic_video_content.thumbImageView);
            holder.tv_title.setText(modeListBean.getVidioContent().getTitle());
            holder.tv_desc.setText(modeListBean.getVidioContent().getDesc());
            // Any non-zero isCollect shows as checked, while onSuccess only ever stores 1 or 0.
            holder.cb_collect.setChecked(modeListBean.getIsCollect()!=0?true:false);
            holder.layout_comment.setVisibility(View.GONE);
            holder.cb_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A CheckBox toggles itself before its click listener runs, so without a token
                    // the box is forced back to unchecked.
                    if (UserInfoStore.getUserToken(activity) == null) {
                        ToastUtil.show("登录才可以收藏");
                        holder.cb_collect.setChecked(false);
                    } else {
                        // The explicit toggle undoes the tap, leaving the box as it was. Its state
                        // changes only when onSuccess updates the bean and the rebind calls
                        // setChecked above. The position is saved first so onSuccess can find the
                        // bean; position 4 maps to modeList index 3.
                        clickedPosition = position;
                        ((CheckBox) v).toggle();
                        likeContent(modeListBean.getVidioContent().getContentId() + "");
                    }
                }
            });
            holder.mcommentsSum.setText(modeListBean.getVidioContent().getVisitCount() + "");
            holder.ic_video_content.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // Sharing needs a token; without one the login screen opens instead.
            holder.btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserInfoStore.getUserToken(activity) == null) {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    } else {
                        VideoContent content = modeListBean.getVidioContent();
                        // The share carries the content id, title, description and the same image
                        // URL that is loaded as the thumbnail.
                        ShareHelper shareHelper = new ShareHelper(100);
                        shareHelper.share(v.getContext(), content.getContentId() + "", content.getTitle(), content.getDesc(), content.getMainUrl());
                    }
                }
            });

        } else {
            holder.itemView.setVisibility(View.GONE);
        }
        // Opens the more page with type 0; the goods strip opens the same page with type 1.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,FirstPageMoreActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",0);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
        holder.layout_comment.setVisibility(View.GONE);
    }

    /**
     * The bean only decides whether this is called. The strip lists the hot SKUs of every type-6
     * mode in modeList, including those added by later appends.
     */
    private void bindSingleRecommend(Item6ViewHolder holder, ModeListBean modeListBean, int position) {
        holder.goodsAdapter.setItems(getHotSkuList());
        holder.myRecycleView.setVisibility(View.VISIBLE);

        holder.myRecycleView.setHeadText(activity.getString(R.string.singlerecoment));
        holder.myRecycleView.setHeadDrawPic(R.mipmap.dptj);
        holder.myRecycleView.getMore().setClickable(true);
        holder.myRecycleView.getMore().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,FirstPageMoreActivity.class);
                Bundle bundle=new Bundle();
                bundle.putInt("type",1);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        });
    }

    // 收藏/取消收藏视频内容
    private void likeContent(String contentId) {
        // Posts the content id to the like endpoint and parses the reply as CollectData; onSuccess
        // recognises the reply by LIKE_CONTENT_CMD's id.
        HttpRequester.newInstance().addParam("contentId", contentId).post(ApiEndpoint.LIKE_CONTENT_CMD, CollectData.class, requestHelper);
    }

    /**
     * Only the banner's search button is registered with this listener. It opens the search
     * screen, and any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.btn_search:
                intent.setClass(activity, SearchActivity.class);
                activity.startActivity(intent);
                break;
            default:
                break;

        }
    }


    /**
     * Both branches write to modeList at clickedPosition - 1, the index onBindViewHolder read for
     * that position, then redraw so the checkbox picks up the new isCollect. The like reply stores
     * 1 or 0 and shows its description as a toast, while the collection-check reply only ever
     * stores 1.
     */
    @Override
    public void onSuccess(BaseResponse response, int requestId) {
        if (ApiEndpoint.LIKE_CONTENT_CMD.getId() == requestId) {
            CollectData responseData = (CollectData) response;
            if (responseData.getData().getCollect() == 1) {
                modeList.get(clickedPosition - 1).setIsCollect(1);

            } else {
                modeList.get(clickedPosition - 1).setIsCollect(0);
            }
            ToastUtil.show(responseData.getData().getDesc());
            notifyDataSetChanged();
        } else if (ApiEndpoint.VIDEO_IS_COLLECTION.getId() == requestId) {
            if (((CollectData) response).getData().getCollect() == 1) {
                modeList.get(clickedPosition - 1).setIsCollect(1);
                notifyDataSetChanged();
            }
        }
    }


    public void cacheQuickRoots(ModeListBean modeListBean) {
        List<QuickRootBean> quickRootBeanList = modeListBean.getQuickRoot();
        // A null or empty list leaves both groups as they were. Otherwise both are rebuilt from
        // scratch, so rebinding position 1 does not duplicate entries.
        if (quickRootBeanList != null && quickRootBeanList.size() > 0) {
            quickRootGroupOne.clear();
            quickRootGroupTwo.clear();
            for (int i = 0; i < quickRootBeanList.size(); i++) {
                QuickRootBean quickRootBean = quickRootBeanList.get(i);
                // Group id 1 goes to group one; every other id, for example 2 or 0, goes to group
                // two.
                if (quickRootBean.getGroupId() == 1) {
                    quickRootGroupOne.add(quickRootBean);
                } else {
                    quickRootGroupTwo.add(quickRootBean);
                }
            }
        }
    }

    /**
     * Failures are ignored, so a failed like leaves both the bean and the checkbox unchanged.
     */
    @Override
    public void onFailure(BaseResponse response, int requestId) {

    }

    //添加新的数据
    public void appendModes(List<ModeListBean> modeLists, int extraItemCount) {
        // Replaced, not summed, on each call.
        this.extraItemCount = extraItemCount;
        // The first list is kept as the adapter's own list and later lists are added into it, so
        // the first caller's list object grows with each append.
        if (modeList == null) {
            modeList = modeLists;
        } else {
            modeList.addAll(modeLists);
        }
        notifyDataSetChanged();

    }

    /**
     * Empties the list but keeps it non-null and sends no change notice, so getItemCount still
     * reports six plus extraItemCount.
     */
    public void clearModes() {
        if (modeList != null) {
            modeList.clear();
        }
    }

    //获去热门商品数据
    public List<HotSkuInfo> getHotSkuList() {
        // Builds a fresh list on each call, in modeList order; a type-6 mode without hot SKU info
        // adds a null entry.
        List<HotSkuInfo> listData = new ArrayList<>();
        if (modeList != null) {
            for (int i = 0; i < modeList.size(); i++) {
                if (modeList.get(i).getModeType() == 6) {
                    listData.add(modeList.get(i).getHotSkuInfo());
                }
            }
        }
        return listData;
    }

    /**
     * Holder for the banner row. It sets up the auto-playing pager once here, so bindBanner only
     * has to swap the banners.
     */
    public static class Item1ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.btn_search)
        Button btn_search;
        @BindView(R.id.roll_view_pager)
        RollPagerView mRollViewPager;
        @BindView(R.id.bannerLayout)
        RelativeLayout mbanerLayout;
        BannerAdapter bannerAdapter;

        public Item1ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bannerAdapter = new BannerAdapter(context);
            mRollViewPager.setPlayDelay(3000);
            // The banner spans the full screen width at a 1125:915 ratio. On a 1080px-wide screen
            // its height is 1080*915/1125 = 878 after integer division, with the multiplication
            // done first to keep precision.
            mbanerLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context), ScreenUtils.getScreenWidth(context)*915/1125));

            //设置切换动画时长
            mRollViewPager.setAnimationDurtion(500);
            //设置适配器
            mRollViewPager.setAdapter(bannerAdapter);

            //设置指示器
            mRollViewPager.setHintView(new com.jude.rollviewpager.hintview.ColorPointHintView(context, context.getResources().getColor(R.color.banner_dot_gray), Color.WHITE));
        }
    }


    /**
     * Holder for position 1's horizontal strip. Its layout manager is kept in the holder and
     * attached again on each bind.
     */
    public static class Item2ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        MyRecycleView myRecyclerView;
        LinearLayoutManager layoutManager;
        QuickRootRvAdapter quickRootAdapter;

        public Item2ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            quickRootAdapter = new QuickRootRvAdapter(context);
            myRecyclerView.getMrecycleView().setAdapter(quickRootAdapter);
            myRecyclerView.setMoreVisible(true);
            myRecyclerView.setHeadDrawPic(R.mipmap.ztg);
        }
    }

    /**
     * Holder for position 2's horizontal strip; it matches Item2ViewHolder except for its adapter
     * and header icon.
     */
    public static class Item3ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        MyRecycleView mRecyclerView;
        LinearLayoutManager layoutManager;
        HotQuickRootRvAdapter hotQuickRootAdapter;

        public Item3ViewHolder(View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
            hotQuickRootAdapter = new HotQuickRootRvAdapter(context);
            mRecyclerView.getMrecycleView().setAdapter(hotQuickRootAdapter);
            mRecyclerView.setMoreVisible(true);
            mRecyclerView.setHeadDrawPic(R.mipmap.hotzc);
        }
    }

    /**
     * Reads the static activity in its constructor, so an adapter must have been constructed
     * first.
     */
    public static class Item4ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.article_viewpager)
        ViewPager article_viewpager;
        @BindView(R.id.article_indicator)
        TabPageIndicator indicator;
        @BindView(R.id.rootLayout)
        LinearLayout mrootLayout;
        /**
         * Set on each bind by bindCategoryTabs.
         */
        private String[] tabTitles;
        /**
         * Filled with six fragments on the first bind and reused on later binds, while the pager's
         * adapter is rebuilt over it each time.
         */
        List<Fragment> fragments=new ArrayList<>();
        public Item4ViewHolder(View itemView) {
            super(itemView);
            Log.i("","-wxh-");
            ButterKnife.bind(this, itemView);
            indicator.setTextSize(activity.getResources().getDimensionPixelSize(R.dimen.menutitlefront));
            indicator.setTextColor(activity.getResources().getColor(R.color.selltitlecolor));
            indicator.setIndicatorColor(activity.getResources().getColor(R.color.black));
            indicator.setTextColorSelected(activity.getResources().getColor(R.color.black));

        }

    }

    /**
     * Holder for the video card; only the view lookups happen here, and all other setup is done in
     * bindVideoContent.
     */
    public static class Item5ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ic_video_content)
        JCVideoPlayerStandard ic_video_content;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_collect_num)
        TextView tv_collect_num;
        @BindView(R.id.tv_usrname)
        TextView tv_usrname;
        @BindView(R.id.tv_commentcontent)
        TextView tv_commentcontent;
        @BindView(R.id.layout_comment)
        LinearLayout layout_comment;
        @BindView(R.id.cb_collect)
        CheckBox cb_collect;
        @BindView(R.id.commentsnum)
        TextView mcommentsSum;
        @BindView(R.id.btn_share)
        Button btn_share;
        @BindView(R.id.more)
        TextView more;

        public Item5ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class Item6ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        MyRecycleView myRecycleView;
        ShowSingleGoodsAdapter goodsAdapter;

        public Item6ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Uses the static activity as its context, like Item4ViewHolder.
            goodsAdapter = new ShowSingleGoodsAdapter(activity);
            myRecycleView.setAdapterWithLayout(goodsAdapter, activity, true, false, 0,false);
        }
    }


    /**
     * Footer row; its layout is shown as inflated, with nothing bound.
     */
    public static class BottomHolder extends RecyclerView.ViewHolder {
        public BottomHolder(View itemView) {
            super(itemView);
        }
    }

}
