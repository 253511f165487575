// Small stand-in for the com.log.util.LogPrinter logging helper, written for this project: each
// call goes to android.util.Log at its level.
package com.log.util;

import android.util.Log;

public class LogPrinter {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
