package social.share.wechat.api.helper;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import dzy.zjtech.cc.ElectricSmokeApplication;

/**
 * Shares a web page to WeChat through the app's registered IWXAPI. WeChat answers with a
 * SendMessageToWX.Resp (type 2) to wxapi.WXEntryActivity.
 */
public class ShareHelper {

    /** Longest side of the thumbnail; WeChat refuses thumbnails over 32 KB. */
    private static final int THUMB_SIZE = 120;

    /**
     * The context is not kept; the request goes through the app-wide wxApi.
     */
    public ShareHelper(Context context) {
    }

    /**
     * @param scene SendMessageToWX.Req.WXSceneSession (0, a chat) or WXSceneTimeline (1, moments)
     * @param thumb the thumbnail, scaled down here; null sends none
     */
    public void shareWebPage(String url, int scene, String title, String desc, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            // Never scales up: 480x240 gives scale 0.25 and a 120x60 thumbnail; 100x80 stays as it
            // is.
            float scale = Math.min(1f, (float) THUMB_SIZE / Math.max(thumb.getWidth(), thumb.getHeight()));
            // Math.max(1, ...) keeps a very thin image from rounding to a zero side, which
            // createScaledBitmap rejects.
            Bitmap small = Bitmap.createScaledBitmap(thumb, Math.max(1, (int) (thumb.getWidth() * scale)),
                    Math.max(1, (int) (thumb.getHeight() * scale)), true);
            msg.setThumbImage(small);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based, so each request carries its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        ElectricSmokeApplication.wxApi.sendReq(req);
    }
}
