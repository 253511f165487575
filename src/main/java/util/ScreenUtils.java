package util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 屏幕宽度(px)
     */
    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 rounds to the nearest pixel: 5 dp at density 1.5 is 7.5 and gives 8.
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }
}
