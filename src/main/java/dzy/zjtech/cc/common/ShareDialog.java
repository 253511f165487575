/*
 * A full-width dialog pinned to the bottom of the screen that shares a web page to WeChat through
 * ShareHelper, either to a single chat or to the timeline. The share data starts as the base URL
 * with a fixed title and description. The setShareInfo overloads replace that data before the user
 * taps a target. Tapping a share target or cancel closes the dialog after its action. The Context
 * must be an Activity, because it is used to read the display size.
 */
package dzy.zjtech.cc.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import social.share.wechat.api.helper.ShareHelper;
import dzy.zjtech.cc.R;
import dzy.zjtech.cc.cuimei.network.UrlConfig;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private ImageView qqView;
    private ImageView friendView;
    private ImageView wxView;
    private TextView cancelView;
    private String shareUrl = UrlConfig.baseUrl;
    private String shareTitle = "星海";
    private String shareContent = "星海电子烟";
    private Bitmap shareBitmap;
    private ShareHelper shareHelper;

    public ShareDialog(Context context) {
        super(context,R.style.share_dialog);
        setContentView(R.layout.dialog_share_layout);
        shareHelper=new ShareHelper(context);
        setCanceledOnTouchOutside(true);
        // A width fraction of 1 makes the window as wide as the display. A height fraction of 0
        // keeps the height from the layout.
        setWindowLayout((Activity)context,this,1,0, Gravity.BOTTOM);
        wxView = (ImageView) findViewById(R.id.img_share_to_wx);
        friendView = (ImageView) findViewById(R.id.img_share_to_friend);
        qqView = (ImageView) findViewById(R.id.img_share_to_qq);
        cancelView=(TextView)findViewById(R.id.tv_cancel);
        wxView.setOnClickListener(this);
        friendView.setOnClickListener(this);
        qqView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
    }
    @SuppressLint("NewApi")
    public void setWindowLayout(Activity activity,Dialog dialog,float widthPer,float heightPer, int gravity) {
        Display display =activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point size=new Point();
        display.getSize(size);
        if(widthPer>0)
            lp.width = (int)(size.x*widthPer);
        if(heightPer>0)
            lp.height = (int)(size.y*heightPer);
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setGravity(gravity);
    }

    /**
     * The url is stored even when it is null or empty, and onClick then skips both share calls. An
     * empty title or content keeps the previous value.
     */
    public void setShareInfo(String url,String title,String content){
        shareUrl=url;
        if(!TextUtils.isEmpty(title)){
            this.shareTitle=title;
        }
        if(!TextUtils.isEmpty(content)){
            this.shareContent=content;
        }
    }

    /**
     * Works like the three-argument form and also sets the thumbnail. A null bitmap keeps any
     * earlier thumbnail rather than clearing it.
     */
    public void setShareInfo(String url,String title,String content,Bitmap wxShareBitmap){
        shareUrl=url;
        if(!TextUtils.isEmpty(title)){
            this.shareTitle=title;
        }
        if(!TextUtils.isEmpty(content)){
            this.shareContent=content;
        }
        if(wxShareBitmap!=null){
            this.shareBitmap=wxShareBitmap;
        }
    }

    @Override
    public void onClick(View v) {
        Bitmap thumb;
        switch (v.getId()){
            case R.id.img_share_to_wx:
                if(!TextUtils.isEmpty(shareUrl)){
                    // A chat share with no supplied bitmap falls back to the smallicon resource,
                    // decoding it again on each tap.
                    thumb = (shareBitmap != null) ? shareBitmap : BitmapFactory.decodeResource(v.getContext().getResources(), R.mipmap.smallicon);
                    shareHelper.shareWebPage(shareUrl,SendMessageToWX.Req.WXSceneSession,shareTitle,shareContent,thumb);
                }
                // The dialog closes even when shareUrl is empty and nothing was sent.
                dismiss();
                break;
            case R.id.img_share_to_friend:
                if(!TextUtils.isEmpty(shareUrl)){
                    // The timeline share falls back to the icon resource, not smallicon.
                    thumb = (shareBitmap != null) ? shareBitmap : BitmapFactory.decodeResource(v.getContext().getResources(), R.mipmap.icon);
                    shareHelper.shareWebPage(shareUrl,SendMessageToWX.Req.WXSceneTimeline, shareTitle,shareContent, thumb);
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }
}
