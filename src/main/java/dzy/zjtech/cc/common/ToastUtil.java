package dzy.zjtech.cc.common;

import android.widget.Toast;

import dzy.zjtech.cc.ElectricSmokeApplication;

/**
 * Short toasts through the application context, so any caller can show one without a screen.
 */
public class ToastUtil {

    public static void show(String message) {
        // The application instance must exist; like any Toast this needs a thread with a Looper,
        // usually the main one.
        Toast.makeText(ElectricSmokeApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
