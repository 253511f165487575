/*
 * Checks running processes: isAppRunning asks ActivityManager for the running app processes and
 * returns true when one has a process name equal to the package name.
 */
package util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * State of installed applications.
 */
public class AppUtils {

    /**
     * Whether a process of the package is running.
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null, and that case counts as not running.
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
