/*
 * Checks where the splash leads. With no stored user, it has started nothing after 1.9 s of looper
 * time and has started LoginActivity by 2.1 s. Once login(1) has stored user 1, a new splash
 * starts MainActivity.
 */
package dzy.zjtech.cc;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import dzy.zjtech.cc.maker.activity.SplashActivity;
import dzy.zjtech.cc.view.account.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends ShopTest {

    @Test
    public void launch() {
        SplashActivity splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(LoginActivity.class, next(splash).getClass());

        // The stored user is what switches the splash's target.
        login(1);
        splash = start(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Activity main = next(splash);
        assertEquals(MainActivity.class, main.getClass());
    }
}
