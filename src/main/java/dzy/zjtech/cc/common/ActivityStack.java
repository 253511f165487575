package dzy.zjtech.cc.common;

import android.app.Activity;

import java.util.Stack;

/**
 * The created and not yet destroyed screens of base.BaseActivity, in the order they were created.
 */
public class ActivityStack {
    private static ActivityStack instance;
    private final Stack<Activity> activities = new Stack<>();

    /**
     * Created on the first call. There is no locking, so call it from the main thread only.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.push(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first match; a screen not in the stack leaves it unchanged.
        activities.remove(activity);
    }
}
