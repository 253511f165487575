/*
 * Walks the app as a user would and prints the visible texts of each screen it reaches: the
 * splash, then the screen the splash starts after two seconds. When the system property
 * start.wxcode holds a code, it also taps login, plays WeChat's successful answer carrying that
 * code, and starts a new splash that leads to MainActivity. It then prints each of MainActivity's
 * five tabs, calling settle before each print so the server's answers have arrived.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.time.Duration;

import dzy.zjtech.cc.maker.activity.SplashActivity;
import dzy.zjtech.cc.wxapi.WXEntryActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the launcher as Android would and prints what each screen
 * it reaches shows. Left out of the test run; started with -Dtest=StartApp.
 */
public class StartApp extends ShopTest {

    @Test
    public void start() {
        System.out.println("shop server stand-in at " + server.baseUrl());
        Activity splash = start(SplashActivity.class);
        show(splash);
        // The splash starts its next screen only after a delay, so two seconds of looper time are
        // run before next() reads the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity screen = next(splash);
        settle();
        show(screen);
        String code = System.getProperty("start.wxcode");
        // With no code given, the run ends after printing the first screen.
        if (code == null || code.isEmpty()) {
            return;
        }
        screen.findViewById(R.id.rel_login).performClick();
        System.out.println("-- WeChat login asked; WeChat answers with code " + code);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        Activity entry = start(WXEntryActivity.class, wechatAnswer(WXEntryActivity.class, resp));
        settle();
        // Prints whether both the login screen and the WeChat entry activity have finished.
        System.out.println("-- logged in: " + (screen.isFinishing() && entry.isFinishing()));
        splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = (MainActivity) next(splash);
        ViewPager pager = (ViewPager) main.findViewById(R.id.vp_main);
        // For each tab index 0 to 4, the pager's page is shown, settled and printed as its class
        // name and visible texts.
        for (int tab = 0; tab < 5; tab++) {
            main.switchTab(tab);
            settle();
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            System.out.println("== tab " + tab + " " + page.getClass().getSimpleName() + ": " + texts(page.getView()));
        }
    }

    /**
     * Unlike await, settle waits on no condition: it idles the main looper every 50 ms for 1.5 s
     * of wall time.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + ": "
                + texts(activity.getWindow().getDecorView()));
    }
}
