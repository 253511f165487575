package dzy.zjtech.cc.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Screens of a payment in progress. They register themselves; when the payment ends (paid,
 * failed or cancelled) the result screen closes them all.
 */
public class ActivityUtil {
    private static final List<Activity> payActivities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        payActivities.add(activity);
    }

    /**
     * Finishes every registered pay screen and forgets them.
     */
    public static void resetPayState() {
        // finish does not touch this list, so it can be walked here. The clear after the loop
        // drops the references, and the next payment starts with an empty list.
        for (Activity activity : payActivities) {
            activity.finish();
        }
        payActivities.clear();
    }
}
