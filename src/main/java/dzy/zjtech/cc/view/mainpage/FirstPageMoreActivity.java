/*
 * Shows a "more" list for one home feed, hot single goods or videos, chosen from the intent's
 * type. initListeners builds the matching adapter over a list held by the activity and then calls
 * loadData, which asks HomePresenter for that feed. The presenter answers through the CollectView
 * callbacks showHotSkus or showVideos, which refill the list and notify the adapter. For videos,
 * the collect checkbox stores its row in collectPosition and requests a toggle, and showCollect
 * writes the returned state back into that row. Without network, loadData shows the no-network
 * layout instead, and the reload button calls loadData again.
 */
package dzy.zjtech.cc.view.mainpage;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.CollectView;
import dzy.zjtech.cc.common.RecyclerViewDivider;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.response.Collect;
import dzy.zjtech.cc.model.response.HotSkuInfo;
import dzy.zjtech.cc.model.response.HotSkuInfoList;
import dzy.zjtech.cc.model.response.ModeListBean;
import dzy.zjtech.cc.model.response.VideoContent;
import dzy.zjtech.cc.model.response.VideoModel;
import dzy.zjtech.cc.model.response.VideoModelList;
import dzy.zjtech.cc.presenter.HomePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import util.NetworkUtils;
import util.ShareHelper;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.view.mainpage.adapter.ShowSingleGoodsAdapter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists one feed chosen by the "type" extra: 1 shows hot single goods, 0 shows videos. Any other
 * value leaves both adapters null and requests nothing.
 */
public class FirstPageMoreActivity extends BaseActivity implements CollectView {
    @BindView(R.id.title)
    TextView mtitle;
    @BindView(R.id.spuList)
    RecyclerView mspuList;
    @BindView(R.id.nonetwork)
    RelativeLayout mnonetworkLayout;
    /**
     * getInt yields 0 when the extra is absent, so a missing type selects the video feed.
     */
    private int type = 0;
    private ShowSingleGoodsAdapter singleGoodsAdapter;
    private List<HotSkuInfo> hotSkuInfos = new ArrayList<>();
    List<VideoModel> videoModels = new ArrayList<>();
    private CommonAdapter videoAdapter;
    HomePresenter presenter;
    /**
     * Row index of the most recent collect click, read by showCollect to know which video to
     * update.
     */
    int collectPosition;

    @Override
    public void showCollect(Collect collect) {
        // Any value other than 1 counts as not collected: 1 marks the row collected, while 0 or 2
        // clears it, and the redraw then sets the checkbox from isCollect.
        if (collect.getCollect() == 1) {
            videoModels.get(collectPosition).setIsCollect(1);
        } else {
            videoModels.get(collectPosition).setIsCollect(0);
        }
        showToast(collect.getDesc());
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHotSkus(HotSkuInfoList hotSkuInfoList) {
        // Each ModeListBean wraps one HotSkuInfo; the list is cleared first so a reload replaces
        // the rows rather than appending to them.
        hotSkuInfos.clear();
        for (int i = 0; i < hotSkuInfoList.getModeList().size(); i++) {
            ModeListBean modeListBean = hotSkuInfoList.getModeList().get(i);
            hotSkuInfos.add(modeListBean.getHotSkuInfo());
        }
        singleGoodsAdapter.notifyDataSetChanged();
    }


    @Override
    public void showVideos(VideoModelList list) {
        // Clears and refills the same list instance that convert reads by index, so the redraw
        // shows only the newest response.
        videoModels.clear();
        videoModels.addAll(list.getModeList());
        videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new HomePresenter();
    }

    @Override
    protected void initIntentData(Bundle bundle) {
        type = bundle.getInt("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.more;
    }

    @Override
    protected void initData(Bundle bundle) {

    }

    /**
     * Requests the feed shown, the only one with an adapter to notify.
     */
    public void loadData() {
        if (!NetworkUtils.isNetworkAvailable()) {
            mnonetworkLayout.setVisibility(View.VISIBLE);
        } else {
            mnonetworkLayout.setVisibility(View.GONE);
            // These are two separate checks, so a type that is neither 0 nor 1 sends no request,
            // matching the adapters left null.
            if (type == 0) presenter.loadVideos(this, UserInfoStore.getUserToken(this));
            if (type == 1) presenter.loadHotSkus(this, UserInfoStore.getUserToken(this), 1);
        }
    }

    @Override
    protected void initListeners() {
        // The layout manager and divider are set for either feed, before the type decides which
        // adapter is attached.
        mspuList.setLayoutManager(new LinearLayoutManager(this));
        mspuList.addItemDecoration(new RecyclerViewDivider(this, LinearLayoutManager.HORIZONTAL));
        if (type == 1) {
            mtitle.setText("单品推荐");
            singleGoodsAdapter = new ShowSingleGoodsAdapter(this);
            singleGoodsAdapter.setItems(hotSkuInfos);
            mspuList.setAdapter(singleGoodsAdapter);
        } else if (type == 0) {
            mtitle.setText("视频分享");
            videoAdapter = new CommonAdapter<VideoModel>(this, R.layout.item_home_videocontent_layout, videoModels) {
                @Override
                protected void convert(ViewHolder holder, VideoModel item, final int i) {
                    RelativeLayout headLayout = holder.getView(R.id.headLayout);
                    headLayout.setVisibility(View.GONE);
                    // Reads from videoModels by position rather than from the item argument; both
                    // come from the same list given to the adapter.
                    final VideoModel model = videoModels.get(i);
                    final VideoContent vidioContent = model.getVidioContent();
                    final JCVideoPlayerStandard videoContent = holder.getView(R.id.ic_video_content);
                    // SCREEN_LAYOUT_LIST sets the player up for in-list playback, and Glide loads
                    // the cover image into the player's thumbnail view.
                    videoContent.setUp(vidioContent.getVedioUrl(), JCVideoPlayer.SCREEN_LAYOUT_LIST, "");
                    Glide.with(mContext).load(vidioContent.getMainUrl()).into(videoContent.thumbImageView);
                    holder.setText(R.id.tv_title, vidioContent.getTitle());
                    holder.setText(R.id.tv_desc, vidioContent.getDesc());
                    final CheckBox box = holder.getView(R.id.cb_collect);
                    // A nonzero isCollect checks the box, so on every bind the box follows the
                    // model rather than whatever state a recycled view kept.
                    boolean isCollect = model.getIsCollect() == 0 ? false : true;
                    box.setChecked(isCollect);
                    Button shareButton = holder.getView(R.id.btn_share);
                    shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Sharing needs a login, so without a token the login screen opens
                            // instead; the content id becomes a string through concatenation.
                            if (UserInfoStore.getUserToken(mContext) == null) {
                                openActivity(LoginActivity.class);
                            } else {
                                VideoContent vidioContent = model.getVidioContent();
                                ShareHelper shareHelper = new ShareHelper(100);
                                shareHelper.share(view.getContext(),
                                        vidioContent.getContentId() + "",
                                        vidioContent.getTitle(),
                                        vidioContent.getDesc(),
                                        vidioContent.getMainUrl());
                            }
                        }
                    });
                    box.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Without a token, the click's own toggle is undone by forcing the box
                            // unchecked, and a toast asks the user to log in.
                            if (UserInfoStore.getUserToken(FirstPageMoreActivity.this) == null) {
                                ToastUtil.show("登录才可以收藏");
                                box.setChecked(false);
                            } else {
                                // The CheckBox has already flipped itself before this listener
                                // runs, so toggle() flips it back; the box keeps its old state
                                // until showCollect updates the model and redraws.
                                collectPosition = i;
                                ((CheckBox) view).toggle();
                                presenter.loadCollect(FirstPageMoreActivity.this, UserInfoStore.getUserToken(FirstPageMoreActivity.this), model.getVidioContent().getContentId() + "");
                            }
                        }
                    });
                    holder.getView(R.id.layout_comment).setVisibility(View.GONE);
                }
            };
            mspuList.setAdapter(videoAdapter);
        }
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the video feed creates players, so only it releases them on pause, which stops
        // playback once the screen is left.
        if (type == 0) {
            JCVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Bound to the reload button; it repeats whichever request loadData picks for the current
     * type.
     */
    @OnClick({R.id.reload})
    public void reloadDatas() {
        loadData();
    }
}
