/*
 * Shows the signed-in user's messages as a list with pull-to-refresh and load-more, ten per page.
 * Both gestures call loadMessages; the presenter answers through showMessages, which replaces or
 * appends rows depending on loadingMore. Tapping a row reports an unread message as received, then
 * opens a web page, a goods page or the order screen, chosen by the message's business type. Every
 * resume starts a refresh, so the list reloads from page 0.
 */
package dzy.zjtech.cc.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.andview.refreshview.XRefreshView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity;
import dzy.zjtech.cc.callback.MessageView;
import dzy.zjtech.cc.common.MyRefreshRecycleView;
import dzy.zjtech.cc.cuimei.network.ApiEndpoint;
import dzy.zjtech.cc.cuimei.network.HttpRequester;
import dzy.zjtech.cc.presenter.MessagePresenter;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.MyMessageModel;
import dzy.zjtech.cc.view.mainpage.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MyMessageActivity extends BaseActivity implements MessageView {
    @BindView(R.id.title)
    TextView mtitle;

    private CommonAdapter adapter;
    @BindView(R.id.messages)
    MyRefreshRecycleView messages;

    /**
     * Page number sent with the next request. A refresh resets it to 0; it advances after the
     * refreshed page and after each full page of ten appended.
     */
    private int pageIndex = 0;
    /**
     * Set by onLoadMore and cleared by onRefresh; showMessages reads it to decide whether the
     * incoming page replaces the list or is appended to it.
     */
    private boolean loadingMore = false;
    /**
     * Backing list shared with the adapter; convert reads rows from here by position rather than
     * from the item argument.
     */
    List<MyMessageModel> messageList=new ArrayList<>();
    @Override
    protected void initData(Bundle savedInstanceState) {
        mtitle.setText("我的消息");
        adapter = new CommonAdapter(this, R.layout.message_item,messageList) {
            @Override
            protected void convert(ViewHolder holder, Object item, int pos) {
                holder.setText(R.id.date, messageList.get(pos).getPushTime());
                holder.setText(R.id.item_title, messageList.get(pos).getTitle());
                holder.setText(R.id.content, messageList.get(pos).getContent());
                final ImageView isReadView = holder.getView(R.id.isread);

                // The read flag is a string, so only the exact text "true" hides the unread
                // marker; null or any other value shows it.
                if (messageList.get(pos).getRead() != null&&messageList.get(pos).getRead().equals("true")) {
                     isReadView.setVisibility(View.GONE);

                 }else{
                     isReadView.setVisibility(View.VISIBLE);

                }
                // Captured as final so the click listener keeps the message bound to this row.
                final MyMessageModel message = messageList.get(pos);
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // an unread message is reported as received when opened
                        if (isReadView.getVisibility() == View.VISIBLE) {
                            // Whether this is sent depends on the marker's visibility, not on the
                            // model. Nothing here hides the marker; it changes only when the list
                            // is refreshed again, as happens in onResume.
                            HttpRequester.newInstance()
                                    .addParam("msgId", message.getId())
                                    .addParam("receiveUser", "" + UserInfoStore.getUserInfo(currentContext()).getUserInfo().getId())
                                    .get(ApiEndpoint.RECEIVE_MESSAGE, JsonResponse.class, null);
                        }
                        // Routing by business type: "01" opens the URL in a web page, "02" opens a
                        // goods page, and "11" or "12" opens the order screen. Any other type only
                        // sends the receipt.
                        if(message.getBizType().equals("01")){
                            if(message.getUrl()!=null){
                                Intent intent = new Intent(MyMessageActivity.this, H5DetailActivity.class);
                                intent.putExtra("URL",message.getUrl());
                                intent.putExtra("web_title",message.getTitle());
                                startActivity(intent);
                            }

                        }else if(message.getBizType().equals("02")){
                            if(message.getBizId()!=null){
                                Intent intent = new Intent(MyMessageActivity.this, GoodsDetailActivity.class);
                                Bundle bundle=new Bundle();
                                // The business id must be a decimal integer string; for example
                                // "123" becomes spuId 123 for the goods page.
                                bundle.putInt("spuId",Integer.parseInt(message.getBizId()));
                                intent.putExtras(bundle);
                                startActivity(intent);
                            }

                        }else if(message.getBizType().equals("11")||message.getBizType().equals("12")){
                            Intent intent = new Intent(MyMessageActivity.this,OrderActivity.class);
                            // Index 0 makes OrderActivity start on its first tab.
                            intent.putExtra("index",0);
                            MyMessageActivity.this.startActivity(intent);
                        }
                    }
                });
            }
        };
        messages.initRecyclerView(adapter, this, true, false, 0);
    }

    /**
     * Presenter callback. Example: a refresh returns 10 rows, page 0 is shown and pageIndex
     * becomes 1. A load-more returning 10 rows sets it to 2. A later load-more returning 4 rows
     * marks loading complete and leaves it at 2.
     */
    @Override
    public void showMessages(List<MyMessageModel> list) {
        // A refresh replaces everything, counts page 0 and re-enables load-more.
        if (!loadingMore) {
            messageList.clear();
            messageList.addAll(list);
            pageIndex++;
            messages.getxRefreshView().stopRefresh();
            // Re-enables load-more in case an earlier short page had marked the list complete.
            messages.getxRefreshView().setLoadComplete(false);
        } else {
            messages.getxRefreshView().stopLoadMore();
            messageList.addAll(list);
            if (list.size() < 10) {
                messages.getxRefreshView().setLoadComplete(true);
            } else {
                pageIndex++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews() {
        presenter = new MessagePresenter();
    }

    @Override
    protected void initIntentData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    public void loadMessages() {
        // Requests page pageIndex with a page size of "10", which matches the threshold in
        // showMessages; both values are sent as strings.
        presenter.loadMessages(this, UserInfoStore.getUserToken(this), "" + UserInfoStore.getUserInfo(this).getUserInfo().getId(), "" + pageIndex, "10");
    }
    /**
     * Created in initViews; it must exist before any refresh callback calls loadMessages.
     */
    private MessagePresenter presenter;
    @Override
    protected void initListeners() {
        messages.getxRefreshView().setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Restarts from page 0 so showMessages replaces the whole list.
                pageIndex = 0;
                loadingMore = false;
                loadMessages();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadingMore = true;
                loadMessages();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting a refresh on every resume triggers onRefresh, so the list and its read markers
        // reload whenever the user comes back, for example after opening a message.
        messages.getxRefreshView().startRefresh();
    }
}
