package util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Colours the status bar of a translucent-status window: a view of the status bar's height is
 * laid over the top of the decor view and given the tint.
 */
public class StatusBarHelper {

    /**
     * Laid over the decor view and tinted by the two setters below; it has the status bar's height
     * and sits at the top.
     */
    private final View tintView;

    public StatusBarHelper(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        // Hidden until setTintEnabled(true), so a new helper changes nothing on screen.
        tintView.setVisibility(View.GONE);
        // Added as the last child, so it is drawn above the window's content.
        decorView.addView(tintView);
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the dimension is not found; the tint view then has height 0.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintResource(int res) {
        tintView.setBackgroundResource(res);
    }
}
