/*
 * Drives a product detail page as a RecyclerView of four fixed rows: 0 is the carousel with title,
 * prices, share button and counts, 1 the comment summary, 2 the detail-image list and 3 the
 * hot-sale recommendations. Callers may feed data through the setters in any order. Each setter
 * stores its part and calls notifyDataSetChanged, so onBindViewHolder redraws every row from
 * whatever has arrived and skips or defaults the rest. Row type equals position, so each row gets
 * its own holder class. The static ElectricSmokeApplication.salePriceEnabled flag, turned on by
 * showSalePrice, decides which price the top row shows first.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.jude.rollviewpager.RollPagerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.MyRecycleView;
import dzy.zjtech.cc.common.RecyclerViewDivider;
import dzy.zjtech.cc.model.response.Comment;
import dzy.zjtech.cc.model.response.CommentsModel;
import dzy.zjtech.cc.model.response.GoodsCollectModelNew;
import dzy.zjtech.cc.model.response.HotSaleList;
import dzy.zjtech.cc.model.response.SPUDetailImg;
import dzy.zjtech.cc.model.response.SpuStandardList;
import dzy.zjtech.cc.model.response.SpuStandardModel;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ImageUtils;
import util.ScreenUtils;
import util.ShareHelper;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.CommentsListActivity;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情Adapter
 */

public class GoodsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for inflation, image loading and for starting activities from click handlers.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setSpuStandardList; the top row, the share click and gotoAllComments read only
     * its first spec entry.
     */
    private SpuStandardList spuStandardList;
    /**
     * Null until setCollectModel; until then the sales and collect texts keep their layout text.
     */
    private GoodsCollectModelNew collectModel;
    private TextView salePriceView;
    /**
     * The CommonAdapters built in onBindViewHolder keep references to detailImages and hotSaleList
     * themselves, so the setters refill these lists in place rather than replacing them.
     */
    private List<SPUDetailImg> detailImages = new ArrayList<>();
    private List<String> picUrls = new ArrayList<>();
    List<HotSaleList> hotSaleList = new ArrayList<>();
    /**
     * Starts non-null so the comment row can be bound before setComments is called.
     */
    private CommentsModel commentsModel = new CommentsModel();
    public GoodsDetailAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }
    /**
     * Expresses the sale price in tenths of the marked price, with one decimal: sale 59 and marked
     * 99 give 10*59/99 ≈ 5.96, printed "6.0".
     */
    public String formatDiscount(double salePrice, double markedPrice){
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(10.0*salePrice/markedPrice);
    }
    /**
     * The share button of the most recently bound top row, reachable by code holding the adapter;
     * null until that row is first bound.
     */
    public Button shareButton;
    /**
     * Set when a share is started from the top row's click handler; nothing in this class reads or
     * resets it.
     */
    public boolean shared = false;
    //更新销售价
    public void showSalePrice(){
        // The share state may be answered before the specs, so the log reads no price.
        Log.d("GoodsDetailAdapter","setSalePrice");
        // A global flag, not one per adapter: once set it stays set for every later bind, and the
        // rebind switches the top row to the sale price.
        ElectricSmokeApplication.salePriceEnabled = true;
        this.notifyDataSetChanged();

    }

    //加载图片，按图片比例调整控件高度
    public void loadImage(Context context, String url , final int imgDefault, final ImageView imageView) {
        // SOURCE disk caching keeps the downloaded original rather than resized copies.
        Glide.with(context).load(url).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (imageView != null) {
                    if (imageView.getScaleType() != ImageView.ScaleType.FIT_XY) {
                        // FIT_XY stretches the image over the whole view, which matches the
                        // proportional height set below.
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                    ViewGroup.LayoutParams vp = imageView.getLayoutParams();
                    // Scales the drawable to the view's inner width and keeps its aspect ratio.
                    // For example, a 1080-wide view without padding showing a 750x1500 image gets
                    // a height of 1080/750*1500 = 2160.
                    int h = Math.round((float) (imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight()) / resource.getIntrinsicWidth() * resource.getIntrinsicHeight()) + imageView.getPaddingTop() + imageView.getPaddingBottom();
                    vp.height = h;
                    imageView.setLayoutParams(vp);
                }
                // Returning false lets Glide go on to place the drawable in the ImageView; the
                // listener only resizes it.
                return false;
            }

            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                // Returning false lets Glide show the error drawable, which here is the same
                // imgDefault used as the placeholder.
                return false;
            }
        }).placeholder(imgDefault).error(imgDefault).into(imageView);
    }

    //设置评论数据
    public void setComments(CommentsModel model){
        // Must be non-null, since the comment row reads from this model without a null check.
        commentsModel = model;
        notifyDataSetChanged();
    }
    //设置商品收藏与销量
    public void setCollectModel(GoodsCollectModelNew collectModel){
        this.collectModel = collectModel;
        notifyDataSetChanged();
    }

    //初始化sku商品列表
    public void setSpuStandardList(SpuStandardList spuStandardList) {
        this.spuStandardList = spuStandardList;
        notifyDataSetChanged();
    }

    //初始化商品详情图
    public void setDetailImages(List<SPUDetailImg> imgs) {
        detailImages.clear();
        // addAll throws NullPointerException on a null list; an empty list leaves the detail
        // section with no images.
        detailImages.addAll(imgs);
        notifyDataSetChanged();
    }
    //初始化热销推荐商品
    public void setHotSaleList(List<HotSaleList> list) {
        hotSaleList.clear();
        // Refilled in place for the same reason; an empty list hides the recommendation view on
        // the next bind.
        hotSaleList.addAll(list);
        notifyDataSetChanged();
    }

    //设置商品顶部图片列表
    public void setPicUrls(List<String> urls) {
        picUrls.clear();
        // The top row copies this list into an array on every bind and hands it to the carousel
        // adapter.
        picUrls.addAll(urls);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Always four rows, even before any data arrives; each row binds with defaults or skips
        // its content until its setter has been called.
        return 4;
    }

    //图片顶部
    public final static int IMG = 0;
    // 评论
    public final static int COMMENT = 1;
    //图片底部
    public final static int IMGBOTTOM=2;
    //爆款推荐
    public final static int HOTSALE=3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View item;
        switch (viewType)
        {
            case IMG:
                item = inflater.inflate(R.layout.goodspic,parent,false);
                holder = new GoodsDetailTopHolder(item);
                break;
            case COMMENT:
                item = inflater.inflate(R.layout.goodsdetailcomments,parent,false);
                holder = new GoodsCommentsHolder(item);
                break;

            case IMGBOTTOM:
                item = inflater.inflate(R.layout.goods_detail_center,parent,false);
                holder = new GoodsDetailCenterHolder(item);
                break;
            case HOTSALE:
                item = inflater.inflate(R.layout.goods_detail_bottom,parent,false);
                holder = new GoodsDetailBottomHolder(item);
                break;


        }
        return holder;
    }

    /**
     * Returning the position ties each row to the constant of the same value, so the constants
     * must stay 0 to 3 in row order.
     */
    @Override
    public int getItemViewType(int position) {
        //内容可以根据传进来的position等条件扩展
        return position;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder0, int position) {
        // Each bind of the top row refreshes the carousel urls and share listener. It also
        // refreshes prices and title once specs exist, and the counts once the collect model
        // exists.
        if (getItemViewType(position)==IMG){
            final GoodsDetailTopHolder topHolder = (GoodsDetailTopHolder)holder0;

            topHolder.imageAdapter.setImageUrls(picUrls.toArray(new String[picUrls.size()]));
            if (spuStandardList!=null) {

                salePriceView = topHolder.mtv_saleprice;
                // Only the first spec entry is shown, so a set spec list needs at least one entry.
                BigDecimal salePrice = spuStandardList.getGetSpuStandardList().get(0).getSalePrice();
                BigDecimal markedPrice = spuStandardList.getGetSpuStandardList().get(0).getMarkedPrice();
                // With sale 68 and marked 80 this reads "分享领8.5折优惠券"; without both prices the
                // text keeps the layout default.
                if(salePrice!=null && markedPrice!=null){
                    topHolder.mshareText.setText("分享领"+formatDiscount(salePrice.doubleValue(),markedPrice.doubleValue())+"折优惠券");
                }
                // With the flag on, the main price is the sale price and the old-price field shows
                // the marked price. With it off, the marked price is the main price and the
                // old-price text is blank. A null price prints as 0, and a BigDecimal keeps its
                // scale, so 128.00 shows as "￥128.00".
                if(ElectricSmokeApplication.salePriceEnabled){
                    topHolder.mtv_saleprice.setText("￥"+ (salePrice==null? 0:salePrice));
                    topHolder.mtv_oldsaleprice.setVisibility(View.VISIBLE);
                    topHolder.mtv_oldsaleprice.setText("￥"+ (markedPrice==null? 0:markedPrice));
                }else {
                    topHolder.mtv_saleprice.setText("￥"+( markedPrice==null? 0:markedPrice));
                    topHolder.mtv_oldsaleprice.setVisibility(View.VISIBLE);
                    topHolder.mtv_oldsaleprice.setText("");
                }
                topHolder.mshopName.setText(spuStandardList.getGetSpuStandardList().get(0).getSkuTitle());
            }
            shareButton = topHolder.mshare;
            // A new listener replaces the old one on every bind, so it reads the current
            // spuStandardList when clicked.
            topHolder.mshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null token counts as logged out: the user is sent to LoginActivity and
                    // nothing is shared.
                    if(UserInfoStore.getUserToken(context)==null){
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }else {
                        // The button's own text decides repeat shares: once it reads "已分享", clicks
                        // do nothing, as they do before the specs have arrived.
                        if(!topHolder.mshare.getText().equals("已分享") && spuStandardList != null){
                            shared = true;
                            ShareHelper shareHelper = new ShareHelper(600);
                            // Shares the first spec's title and main image, the caption, the
                            // user's id and the sku id. The stored user info must exist here,
                            // since only the token was checked above.
                            shareHelper.share(context,spuStandardList.getGetSpuStandardList().get(0).getSkuTitle(),spuStandardList.getCaption(),spuStandardList.getGetSpuStandardList().get(0).getImgMainUrl(),""+UserInfoStore.getUserInfo(context).getUserInfo().getId(),""+spuStandardList.getGetSpuStandardList().get(0).getSkuId(),"0");
                        }
                    }
                }
            });

            //销量
            if(collectModel!=null){
                // With 12 sold and 3 collectors this reads "销量12件" and "收藏3人".
                topHolder.msells.setText("销量"+collectModel.getSpuSaleCount()+"件");
                //收藏人数
                topHolder.mscsum.setText("收藏"+collectModel.getCollectCount()+"人");
            }
        } else if (getItemViewType(position)==COMMENT){
            GoodsCommentsHolder holder = (GoodsCommentsHolder)holder0;
            //评分
            holder.mscore.setText((commentsModel.getAvgCommentStar()==null?5 :commentsModel.getAvgCommentStar())+"分");

            if(commentsModel.getCommentList()!=null){
             List<Comment>  dataList = commentsModel.getCommentList();
                final List<Comment>  mainComments =new ArrayList<Comment>();
                for(int i=0;i<dataList.size();i++) {
                    // Only entries whose isMain is "1" are listed, which requires getIsMain to be
                    // non-null on every entry.
                    if (dataList.get(i).getIsMain().equals("1")) {
                        mainComments.add(dataList.get(i));
                    }
                }


                //评论数
                holder.mcommentsnum.setText(commentsModel.getTotal()+"条");
                // When no main comment remains, both the comment block and the count header are
                // hidden.
                if(mainComments.size()==0){
                    holder.mcommentLayout.setVisibility(View.GONE);
                    holder.mcommentNumLayout.setVisibility(View.GONE);
                    // The cast below holds only while mcommentLayout is the item's root view,
                    // whose layout params the RecyclerView supplies.
                    holder.mcommentLayout.setPadding(0,0,0,0);
                    ((RecyclerView.LayoutParams) holder.mcommentLayout.getLayoutParams()).setMargins(0, 0, 0, 0);
                }else {
                    holder.mcommentLayout.setVisibility(View.VISIBLE);
                    holder.mcommentNumLayout.setVisibility(View.VISIBLE);
                }
                // A fresh adapter over this bind's mainComments is built on every bind, and
                // convert reads that list by index.
                holder.commentAdapter= new CommonAdapter(context,R.layout.comment_item,mainComments) {
                    @Override
                    protected void convert(ViewHolder viewHolder, final Object o, int i) {
                        final Comment  comment = mainComments.get(i);
                            final ImageView view = viewHolder.getView(R.id.personImg);
                        Glide.with(mContext).load(comment.getUserPhoto()).asBitmap().into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // The avatar bitmap passes through ImageUtils.toCircle before it
                                // is shown.
                                view.setImageBitmap(ImageUtils.toCircle(bitmap));
                            }
                        });
                        viewHolder.setText(R.id.nickName,comment.getUserNickname());
                        RatingBar ratingBar  = viewHolder.getView(R.id.ratingBar);
                        // The comment's star value must be an integer string, or parseInt throws;
                        // it sets how many stars the bar draws.
                        ratingBar.setNumStars(Integer.parseInt(comment.getCommentStar()));
                        viewHolder.setText(R.id.content,comment.getCommentContent());
                        viewHolder.setText(R.id.time,"发表于: "+comment.getCreateTime());
                    }


                };

                    // Decided by the full list size, main or not: 6 comments with 2 main still
                    // show the link, while 4 comments hide it.
                    if(commentsModel.getCommentList().size()>=5){
                        holder.mlookAll.setVisibility(View.VISIBLE);
                    }else {
                        holder.mlookAll.setVisibility(View.GONE);
                    }
                holder.mcommentsList.setLayoutManager(new LinearLayoutManager(context));
                holder.mcommentsList.setAdapter(holder.commentAdapter);


                holder.mcommentsList.addItemDecoration(new RecyclerViewDivider(context, LinearLayoutManager.HORIZONTAL));
            }




        }else if (getItemViewType(position)==IMGBOTTOM){
            GoodsDetailCenterHolder holder = (GoodsDetailCenterHolder)holder0;
            holder.mgoodimgDetail.setMoreVisible(true);
            //headtext
            holder.mgoodimgDetail.setHeadText("---商品详情---");
            holder.mgoodimgDetail.setHeadGravity(Gravity.CENTER);
            // Each item loads one detail image with R.mipmap.weipin as both placeholder and error
            // image, and loadImage then sizes the item to the image's aspect ratio.
            holder.adapter = new CommonAdapter(context,R.layout.goodsdetail_item,detailImages) {
                @Override
                protected void convert(ViewHolder viewHolder, Object o, int i) {
                    ImageView img = viewHolder.getView(R.id.img);
                    loadImage(mContext,detailImages.get(i).getDetailImage(),R.mipmap.weipin,img);

                }
            };
            holder.mgoodimgDetail.setAdapterWithLayout(holder.adapter,context,false,false,0,false);
        }else if (getItemViewType(position)==HOTSALE){
            GoodsDetailBottomHolder holder = (GoodsDetailBottomHolder)holder0;
            holder.mrecomendGoods.setMoreVisible(true);
            //headtext
            holder.mrecomendGoods.setHeadText("---看了又看---");
            holder.mrecomendGoods.setHeadGravity(Gravity.CENTER);
            holder.adapter = new CommonAdapter(context,R.layout.search_result_item,hotSaleList) {
                @Override
                protected void convert(ViewHolder viewHolder, final Object o, int i) {
                    // Positions at or beyond the current list size are left unfilled.
                    if(i<hotSaleList.size()) {
                        final HotSaleList hotSale = hotSaleList.get(i);
                        //名称
                        viewHolder.setText(R.id.spusname, hotSale.getSkuTitle());
                        //图片
                        ImageView view = viewHolder.getView(R.id.spuImg);
                        Glide.with(mContext).load(hotSale.getImgMainUrl()).into(view);
                        if (hotSale.getMarkedPrice() != null) {
                            // doubleValue drops the BigDecimal scale: 128.00 shows as "￥128.0",
                            // unlike the top row's price text.
                            viewHolder.setText(R.id.price, "￥" + hotSale.getMarkedPrice().doubleValue());
                        } else {
                            viewHolder.setText(R.id.price, "￥" + 0);
                        }
                        // Tapping an item opens another GoodsDetailActivity for that item, passing
                        // its spuId under the "spuId" key.
                        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putInt("spuId", hotSale.getSpuId());
                                intent.putExtras(bundle);
                                mContext.startActivity(intent);
                            }
                        });

                    }
                }
            };
            holder.mrecomendGoods.setAdapterWithLayout(holder.adapter,context,true,true,2,false);
            // An empty list hides the whole recommendation view; when data arrives later, the next
            // bind shows it again.
            if (hotSaleList.size() == 0) {
                holder.mrecomendGoods.setVisibility(View.GONE);
            } else {
                holder.mrecomendGoods.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Holder for row 0; its views are bound by ButterKnife, and the carousel adapter it creates is
     * fed picUrls on each bind.
     */
    public class GoodsDetailTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsPic)
        RollPagerView mgoodsPic;
        @BindView(R.id.shopName)
        TextView mshopName;
        @BindView(R.id.tv_saleprice)
        TextView mtv_saleprice;
        @BindView(R.id.sells)
        TextView msells;
        @BindView(R.id.scsum)
        TextView mscsum;
        @BindView(R.id.share)
        Button mshare;
        @BindView(R.id.shareText)
        TextView mshareText;
        @BindView(R.id.tv_oldsaleprice)
        TextView mtv_oldsaleprice;
        private ImageNetAdapter imageAdapter;
        public GoodsDetailTopHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Created once per holder and reused; later binds only swap its url array.
            imageAdapter  = new ImageNetAdapter(mgoodsPic,context);
            mgoodsPic.setPlayDelay(1000);
            // On a 1080-pixel-wide screen, the integer arithmetic below gives a carousel height of
            // 1080*915/1125 = 878.
            mgoodsPic.setAdapter(imageAdapter);
            //将轮播图高度设置为屏幕宽度的915/1125
            mgoodsPic.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(context),ScreenUtils.getScreenWidth(context)*915/1125));
        }
    }

    /**
     * Holder for row 3; adapter holds the CommonAdapter built on the latest bind.
     */
    public class GoodsDetailBottomHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_list)
        MyRecycleView mrecomendGoods;
        private CommonAdapter adapter ;
        public GoodsDetailBottomHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Holder for row 2; adapter holds the CommonAdapter built on the latest bind.
     */
    public class GoodsDetailCenterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodimgDetail)
        MyRecycleView mgoodimgDetail;
        private CommonAdapter adapter ;
        public GoodsDetailCenterHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }
    }

    /**
     * Holder for row 1; clicks on its lookAll text and its count header both reach
     * gotoAllComments.
     */
    public class GoodsCommentsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.score)
        TextView mscore;
        @BindView(R.id.commentsnum)
        TextView mcommentsnum;
        @BindView(R.id.commentsList)
        RecyclerView mcommentsList;
        @BindView(R.id.lookAll)
        TextView mlookAll;
        @BindView(R.id.commentsnumLayout)
        RelativeLayout mcommentNumLayout;
        @BindView(R.id.commentLayout)
        LinearLayout mcommentLayout;

        /**
         * Rebuilt on every bind over that bind's main comments.
         */
        CommonAdapter commentAdapter;
        public GoodsCommentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


        /**
         * Extras are added only once specs have loaded; before that, the comments screen opens
         * with an empty bundle. The keys must match those the receiving activity looks up.
         */
        @OnClick({R.id.lookAll, R.id.commentsnumLayout})
        public void gotoAllComments(View view){
            Intent intent = new Intent(context, CommentsListActivity.class);
            Bundle bundle = new Bundle();
            if (spuStandardList!=null){
                bundle.putInt("spuId",spuStandardList.getGetSpuStandardList().get(0).getSpuId());
                bundle.putString("titile",spuStandardList.getGetSpuStandardList().get(0).getSkuTitle());
                bundle.putString("imgurl",spuStandardList.getGetSpuStandardList().get(0).getImgMainUrl());
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
