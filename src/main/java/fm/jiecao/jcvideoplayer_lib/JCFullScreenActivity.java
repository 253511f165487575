/*
 * Hosts a video player full-screen in landscape with the system bars hidden. start stores its
 * arguments in static fields and launches the activity. onCreate builds a player of playerClass by
 * reflection and sets it up with those fields. Back presses go to JCVideoPlayer.backPress, and
 * pausing the activity releases all videos.
 */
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

public class JCFullScreenActivity extends Activity {

    static Class playerClass;
    public static String videoUrl;
    static Object[] objects;

    private JCVideoPlayer player;
    /**
     * -1 until start stores the caller's player state.
     */
    static int state = -1;
    /**
     * When true, onCreate starts playback by clicking the start button instead of registering the
     * second floor.
     */
    static boolean directFullscreen = false;

    /**
     * Arguments are passed through static fields, not intent extras, so they are overwritten by
     * the next call; directFullscreen is always reset to false here.
     */
    static void start(Context context, int state, String videoUrl, Class playerClass, Object... objects) {
        JCFullScreenActivity.state = state;
        directFullscreen = false;
        JCFullScreenActivity.videoUrl = videoUrl;
        JCFullScreenActivity.playerClass = playerClass;
        JCFullScreenActivity.objects = objects;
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
        // Must be called before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        try {
            // playerClass needs a public constructor taking a Context. Any reflection failure
            // leaves player null, and the activity finishes below.
            Constructor playerConstructor = playerClass.getConstructor(Context.class);
            player = (JCVideoPlayer) playerConstructor.newInstance(this);
            setContentView(player);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (player == null) {
            finish();
            return;
        }
        player.currentScreen = JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN;
        player.setUp(videoUrl, JCVideoPlayer.SCREEN_WINDOW_FULLSCREEN, objects);
        // Restores the UI for the state the caller was in.
        player.setUiWitStateAndScreen(state);
        player.addTextureView();
        if (directFullscreen) {
            player.startButton.performClick();
        } else {
            JCVideoPlayerManager.setSecondFloor(player);
            // A paused player seeks to the current position of JCMediaManager.instance().mediaPlayer.
            if (state == JCVideoPlayer.CURRENT_STATE_PAUSE) {
                JCMediaManager.instance().mediaPlayer.seekTo(JCMediaManager.instance().mediaPlayer.getCurrentPosition());
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases playback whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }
}
