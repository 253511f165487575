/*
 * Runs the WeChat login path under Robolectric. A click on the login screen records a SendAuth
 * request, and starting WXEntryActivity with a prepared SendAuth.Resp stands in for WeChat's
 * reply. The tests then check what a successful reply leaves behind: the stored user, the cookie,
 * the push alias, one "showYHQ" local broadcast and, when the server has a waiting jump link, one
 * H5 page. They also check that a cancelled or denied reply only shows a toast. Starting
 * activities, the fake server and waiting all come from ShopTest.
 */
package dzy.zjtech.cc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.webkit.CookieManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dzy.zjtech.cc.maker.activity.H5DetailActivity;
import dzy.zjtech.cc.model.response.UserModel;
import dzy.zjtech.cc.presenter.UserInfoStore;
import dzy.zjtech.cc.view.account.LoginActivity;
import dzy.zjtech.cc.wxapi.WXEntryActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ShopTest {

    /**
     * Sets only errCode and code on the response; the failure cases pass a null code.
     */
    private static SendAuth.Resp answer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        return resp;
    }

    @Test
    public void wechatLogin() {
        // The receiver is registered before the login screen starts, so the broadcast sent during
        // login is caught; each delivered intent is appended.
        final List<Intent> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("showYHQ"));
        // Recording starts before the click so the authorization request the click sends ends up
        // in sent.
        List<BaseReq> sent = recordWeChatRequests();
        final LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.rel_login).performClick();
        // The first recorded request must be a SendAuth.Req asking for the user-info scope.
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);

        final WXEntryActivity entry = start(WXEntryActivity.class,
                wechatAnswer(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK, "wx-new-user")));
        // The reply is handled asynchronously; both screens finishing marks the end of login.
        await(new Condition() {
            @Override
            public boolean holds() {
                return login.isFinishing() && entry.isFinishing();
            }
        });
        UserModel user = UserInfoStore.getUserInfo(login);
        // The stored user's id must equal the id the server holds for the same token.
        assertEquals(server.state.userByToken(user.getUserToken()).get("id").getAsInt(), user.getUserInfo().getId());
        // The token must also be in the shop site's web cookie, so web pages see the same login.
        assertTrue(CookieManager.getInstance().getCookie("https://shop.example").contains(user.getUserToken()));
        assertEquals(String.valueOf(user.getUserInfo().getId()),
                login.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        // Exactly one broadcast per login, and the entry screen opens nothing further for this
        // user.
        assertEquals(1, broadcasts.size());
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void loginOpensTheWaitingJumpLinkOnceAndReportsIt() {
        final LoginActivity login = start(LoginActivity.class);
        final WXEntryActivity entry = start(WXEntryActivity.class,
                wechatAnswer(WXEntryActivity.class, answer(BaseResp.ErrCode.ERR_OK, "wx-open-1")));
        await(new Condition() {
            @Override
            public boolean holds() {
                // Waits until the server marks its first jump entry "done", which is how the app
                // reports the opened link.
                return login.isFinishing() && server.state.array("jumps").get(0).getAsJsonObject().has("done");
            }
        });
        Intent page = shadowOf(entry).getNextStartedActivity();
        assertEquals(H5DetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(server.baseUrl() + "trueme/bargain/bargain.html", page.getStringExtra("URL"));
        // A second started intent would mean the link was opened twice.
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertEquals(0, UserInfoStore.getUserInfo(login).getRandCounpList().size());
    }

    @Test
    public void cancelledOrDeniedLoginToastsAndStaysOnLogin() {
        // Both failure codes take the same path, each with a null code.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED}) {
            LoginActivity login = start(LoginActivity.class);
            WXEntryActivity entry = start(WXEntryActivity.class,
                    wechatAnswer(WXEntryActivity.class, answer(errCode, null)));
            assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
            // A failed reply stores no user.
            assertNull(UserInfoStore.getUserInfo(entry));
        }
    }
}
