package fm.jiecao.jcvideoplayer_lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Constructor;

/**
 * Shows a player in fullscreen landscape, built from the class and arguments left in the static
 * fields.
 */
public class JCFullScreenActivity extends Activity {

    static Class d;
    public static String b;
    static Object[] e;

    private JCVideoPlayer f_3;
    static int a = -1;
    static boolean c = false;

    /**
     * Arguments are passed through static fields, not intent extras, so they are overwritten by
     * the next call; c is always reset to false here.
     */
    static void a(Context context, int state, String videoUrl, Class playerClass, Object... objects) {
        a = state;
        c = false;
        JCFullScreenActivity.b = videoUrl;
        JCFullScreenActivity.d = playerClass;
        JCFullScreenActivity.e = objects;
        Intent intent = new Intent(context, JCFullScreenActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        JCVideoPlayer.backPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The player class must have a public constructor taking only a Context.
        try {
            Constructor playerConstructor = d.getConstructor(Context.class);
            f_3 = (JCVideoPlayer) playerConstructor.newInstance(this);
            setContentView(f_3);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (f_3 == null) {
            finish();
            return;
        }
        // These fields are set on the new player in this order before its state and UI are
        // applied.
        f_3.currentScreen = JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN;
        f_3.setUp(b, JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, JCFullScreenActivity.e);
        f_3.setUiWitStateAndScreen(a);
        f_3.addTextureView();
        if (c) {
            f_3.startButton.performClick();
        } else {
            JCVideoPlayerManager.setSecondFloor(f_3);
            // State 5 seeks to the current position of JCMediaManager.instance().mediaPlayer.
            if (a == 5) {
                JCMediaManager.instance().mediaPlayer.seekTo(JCMediaManager.instance().mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }
}
