package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.cuimei.network.UrlConfig;

/**
 * Shares to a WeChat chat. The type says what is shared and so which page the link opens:
 * 100 maker content (id = contentId), 300 goods (id = spuId), 400 a shop (id = its userId),
 * 500 a page whose URL is given as the id, 600 goods shared by a user, 700 a bargain.
 * The image of imgUrl becomes the thumbnail (loaded off the main thread, then the share is sent
 * from the main thread); without one, or if it cannot be loaded, the app icon is used.
 */
public class ShareHelper {

    /**
     * Read only by share(Context, String, ...); the other two share methods ignore it.
     */
    private final int type;
    /**
     * Brings the share back to the main thread once the thumbnail has loaded.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ShareHelper(int type) {
        this.type = type;
    }

    public void share(Context context, String id, String title, String desc, String imgUrl) {
        String url;
        // Types 500, 600 and 700, and any unknown type, use the id itself as the URL.
        switch (type) {
            case 100:
                // For 100 and 300 the id is appended to the base URL as it is.
                url = UrlConfig.wenAnDetailsUrl + id;
                break;
            case 300:
                url = UrlConfig.wareDetailUrl + id;
                break;
            case 400:
                url = UrlConfig.myStoreMessageUrl + "?userId=" + id;
                break;
            default:
                url = id;
                break;
        }
        send(context, url, title, desc, imgUrl);
    }

    /**
     * Goods shared by a user (type 600): the goods page of skuId, carrying the sharing user's id
     * and the maker name ("0" when there is none).
     */
    public void share(Context context, String title, String desc, String imgUrl, String userId,
                      String skuId, String makerName) {
        // The parameters start with '&', so wareDetailUrl is taken to have opened the query
        // already. Values are joined unencoded.
        String url = UrlConfig.wareDetailUrl + skuId + "&userId=" + userId + "&makerName=" + makerName;
        send(context, url, title, desc, imgUrl);
    }

    /**
     * A bargain (type 700): the link page with the share id.
     */
    public void shareBargain(Context context, String title, String desc, String mainUrl,
                             String linkUrl, String shareId) {
        // Picks '?' or '&' by whether linkUrl already has a query: "a?b=1" gives
        // "a?b=1&shareId=7".
        String url = linkUrl + (linkUrl.contains("?") ? "&" : "?") + "shareId=" + shareId;
        send(context, url, title, desc, mainUrl);
    }

    private void send(final Context context, final String url, final String title,
                      final String desc, final String imgUrl) {
        // With no imgUrl the share is sent at once, on the calling thread, with the app icon.
        if (TextUtils.isEmpty(imgUrl)) {
            sendWithThumb(context, url, title, desc, null);
            return;
        }
        // The image download stays off the main thread; only the send is posted back.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap thumb = loadBitmap(imgUrl);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        sendWithThumb(context, url, title, desc, thumb);
                    }
                });
            }
        }).start();
    }

    private void sendWithThumb(Context context, String url, String title, String desc, Bitmap thumb) {
        // Null from no URL or a failed load falls back to the app icon.
        if (thumb == null) {
            thumb = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon);
        }
        // Always a chat share; the WeChat helper scales the thumbnail down.
        new social.share.wechat.api.helper.ShareHelper(context)
                .shareWebPage(url, SendMessageToWX.Req.WXSceneSession, title, desc, thumb);
    }

    private static Bitmap loadBitmap(String imgUrl) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(imgUrl).openConnection();
            // At most 10 s to connect and 10 s of silence while reading, so a slow image delays
            // the share rather than blocking it forever.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                // decodeStream gives null for data that is not an image, which also leads to the
                // icon.
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // Releases the connection whether or not decoding worked.
                connection.disconnect();
            }
        }
    }
}
