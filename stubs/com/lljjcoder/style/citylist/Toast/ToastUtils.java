// Small stand-in for crazyandcoder's citypicker (com.lljjcoder.style.citylist.Toast.ToastUtils),
// written for this project.
package com.lljjcoder.style.citylist.Toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
}
