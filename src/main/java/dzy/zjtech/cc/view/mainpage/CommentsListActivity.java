/*
 * Lists a product's comments page by page, under a header with the average star score and the
 * total count. The goods id comes from the application-wide
 * ElectricSmokeApplication.currentGoodsId, while the header title and image come from launch
 * extras. loadComments sends each request through GoodsPresenter, which answers through
 * showComments. The first response fills the header and builds the adapter; later ones, fetched by
 * the load-more callback, append to the stored list and advance pageNum.
 */
package dzy.zjtech.cc.view.mainpage;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.ElectricSmokeApplication;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.GoodsDetailView;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.Comment;
import dzy.zjtech.cc.model.response.CommentsModel;
import dzy.zjtech.cc.model.response.GoodsCollect;
import dzy.zjtech.cc.model.response.GoodsCollectModelNew;
import dzy.zjtech.cc.model.response.OrderQueryData;
import dzy.zjtech.cc.model.response.SPUDetailImgList;
import dzy.zjtech.cc.model.response.SPUMainImgList;
import dzy.zjtech.cc.model.response.ShareIDBean;
import dzy.zjtech.cc.model.response.ShopcarHotSaleData;
import dzy.zjtech.cc.model.response.SpuShare;
import dzy.zjtech.cc.model.response.SpuStandardList;
import dzy.zjtech.cc.presenter.GoodsPresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.ImageUtils;

public class CommentsListActivity extends BaseActivity implements GoodsDetailView {
    /**
     * Zero means no product is set, and loadComments then sends nothing.
     */
    private int goodsId;
    @BindView(R.id.pic)
    ImageView mpic;
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.goodstitle)
    TextView mgoodstitle;
    @BindView(R.id.stars)
    RatingBar mstars;
    @BindView(R.id.score)
    TextView mscore;
    @BindView(R.id.commentNum)
    TextView mcommentNum;
    @BindView(R.id.commmentList)
    MyRefreshRecycleView mcommentList;
    private GoodsPresenter presenter;

    /**
     * Holds the first response; later pages are appended into its comment list, which the adapter
     * rows read from.
     */
    private CommentsModel commentsModel;
    CommonAdapter adapter;
    /**
     * One-based page to request next; it advances only after a response, and only while fewer
     * comments are held than the total.
     */
    private int pageNum=1;
    private int pageSize=10;
    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("产品评价");
        mcommentList.getxRefreshView().setPullRefreshEnable(false);
        // Pull-down refresh is off, so only the load-more callback onLoadMore fetches, and it fetches the
        // page in pageNum.
        mcommentList.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                //加载数据
               loadComments();
            }

        });
        // Needs presenter from initViews and goodsId from initIntentData, so both must have run
        // before this call.
        loadComments();
    }

    @Override
    public void initViews() {
        presenter=new GoodsPresenter();
    }

    @Override
    protected void initIntentData(Bundle extras) {
        goodsId= ElectricSmokeApplication.currentGoodsId;
      // A missing title or image leaves that header view as it is.
      String title=  extras.getString("titile");
        String imgurl=extras.getString("imgurl");
        if(title!=null){
            mgoodstitle.setText(title);
        }
        if(imgurl!=null){
            Glide.with(this)
                    .load(imgurl)
                    .into(mpic);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comments_list;
    }
    /**
     * Does nothing when goodsId is 0; otherwise requests page pageNum, of pageSize comments, for
     * the product, using the stored user token.
     */
    public void loadComments(){
        if(goodsId!=0) {
            String token = UserInfoStore.getUserToken(this);
                presenter.loadComments(this, token, pageNum+"", pageSize+"", goodsId + "","1");
        }
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Left empty, as are the other GoodsDetailView callbacks except showComments; this screen's
     * only requests go through loadComments.
     */
    @Override
    public void showJsonResponse(JsonResponse response) {

    }

    @Override
    public void onRequestFinished() {

    }
    @Override
    public void showComments(CommentsModel commentsModel) {
        // A null stored model marks the first response, which sets up the header and list; every
        // later response takes the append branch.
        if(this.commentsModel==null) {
            this.commentsModel=commentsModel;
            //评论总体数据
            mstars.setNumStars(Integer.parseInt(this.commentsModel.getAvgCommentStar() == null ? "5" : this.commentsModel.getAvgCommentStar()));
            mscore.setText((this.commentsModel.getAvgCommentStar() == null ? 5 : this.commentsModel.getAvgCommentStar()) + "分");
            mcommentNum.setText("全部评价(" + this.commentsModel.getTotal() + ")");
            if (commentsModel.getCommentList() != null) {
                adapter = new CommonAdapter<Comment>(currentActivity, R.layout.comment_item, this.commentsModel.getCommentList()) {
                    @Override
                    protected void convert(ViewHolder holder, Comment comment, int position) {
                        // The row is taken from the stored list by position, replacing the item
                        // the adapter passed in.
                        comment = CommentsListActivity.this.commentsModel.getCommentList().get(position);
                        ImageView imageView = holder.getView(R.id.personImg);
                        // Loaded as a Bitmap through a SimpleTarget so it can go through
                        // ImageUtils.toCircle before it is set on the row's ImageView.
                        Glide
                                .with(mContext)
                                .load(comment.getUserPhoto())
                                .asBitmap()
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                                        imageView.setImageBitmap(ImageUtils.toCircle(resource));
                                    }
                                });
                        holder.setText(R.id.nickName, comment.getUserNickname());
                        RatingBar ratingBar = holder.getView(R.id.ratingBar);
                        // The comment's star value must also be an integer string for parseInt.
                        ratingBar.setNumStars(Integer.parseInt(comment.getCommentStar()));
                        holder.setText(R.id.content, comment.getCommentContent());
                        holder.setText(R.id.time, "发表于: " + comment.getCreateTime());
                    }
                };
                mcommentList.initRecyclerView(adapter, CommentsListActivity.this, true, false, 0);
                // getTotal must parse as an integer. Example with total "25" and pageSize 10: the
                // first page holds 10 comments, 10 < 25, so pageNum becomes 2 and load-more stays
                // available.
                if(commentsModel.getCommentList().size()<Integer.parseInt(commentsModel.getTotal())){
                    pageNum++;
                    mcommentList.getxRefreshView().setLoadComplete(false);
                }else{
                    mcommentList.getxRefreshView().setLoadComplete(true);
                }

            }
        }else{
            // Ends the load-more indicator started by onLoadMore before the new page is appended.
            mcommentList.getxRefreshView().stopLoadMore();
            //追加评论列表
            if (commentsModel.getCommentList() != null) {
                this.commentsModel.getCommentList().addAll(commentsModel.getCommentList());
                adapter.notifyDataSetChanged();
            }
            // Continuing the example, the second page brings the list to 20 < 25 and pageNum to 3;
            // the third page reaches 25, so load-more is marked complete.
            if(this.commentsModel.getCommentList().size()<Integer.parseInt(this.commentsModel.getTotal())){
                pageNum++;
                mcommentList.getxRefreshView().setLoadComplete(false);
            }else{
                mcommentList.getxRefreshView().setLoadComplete(true);
            }
        }
    }

    @Override
    public void showOrderQuery(OrderQueryData orderQueryData) {

    }

    @Override
    public void showSpuMainImages(SPUMainImgList imgList) {

    }

    @Override
    public void showSpuDetailImages(SPUDetailImgList imgList) {

    }

    @Override
    public void showSpuStandards(SpuStandardList spuStandardList) {

    }

    @Override
    public void showGoodsCollect(GoodsCollect goodsCollect) {

    }

    @Override
    public void showSpuShare(SpuShare data) {

    }

    @Override
    public void showShareId(ShareIDBean shareIDBean) {

    }
    @Override
    public void showGoodsCollectNew(GoodsCollectModelNew collectModel) {

    }

    @Override
    public void showShopcarHotSale(ShopcarHotSaleData data) {

    }

}
