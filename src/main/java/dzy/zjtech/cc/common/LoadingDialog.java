package dzy.zjtech.cc.common;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The spinner dialog shown while a request runs; callers set its message.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        // A plain ProgressDialog; callers set its message and whether it can be cancelled.
        super(context);
    }
}
