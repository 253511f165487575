package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dzy.zjtech.cc.ElectricSmokeApplication;

/**
 * Network state of the application.
 */
public class NetworkUtils {

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) ElectricSmokeApplication.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which reads as unavailable.
        return info != null && info.isConnected();
    }
}
