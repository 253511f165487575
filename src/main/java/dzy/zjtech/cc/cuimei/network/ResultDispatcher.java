/*
 * ResponseListener that moves every outcome onto the main thread. dispatchSuccess, dispatchFailure
 * and onError each post a task to a Handler on the context's main looper. That task calls the
 * abstract onSuccess or onFailure, or for errors shows a toast chosen by handleErrorCode, and
 * tasks run in the order they were posted.
 */
package dzy.zjtech.cc.cuimei.network;

import android.content.Context;
import android.os.Handler;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.common.ToastUtil;

public abstract class ResultDispatcher implements ResponseListener {
    /**
     * Used to build the handler and to read string resources when an error toast is shown.
     */
    private Context context;
    private Handler handler;

    class ErrorTask implements Runnable {
        final int errorCode;
        final int method;

        ErrorTask(int errorCode, int method) {
            this.errorCode = errorCode;
            this.method = method;
        }

        @Override
        public void run() {
            ResultDispatcher.this.handleErrorCode(this.errorCode, this.method);
        }
    }

    public abstract void onFailure(BaseResponse baseResponse, int method);

    public abstract void onSuccess(BaseResponse baseResponse, int method);

    /**
     * context must be non-null, because its main looper is read immediately.
     */
    public ResultDispatcher(Context context) {
        this.context = context;
        this.handler = new Handler(context.getMainLooper());
    }

    private String getStringRes(int resId) {
        return this.context.getString(resId);
    }

    @Override
    public void onError(int errorCode, int method) {
        this.handler.post(new ErrorTask(errorCode, method));
    }

    /**
     * Runs on the main thread when reached through onError. Any code not listed, such as 7 from
     * HttpRequester, falls through to the generic error message.
     */
    public void handleErrorCode(int errorCode, int method) {
        switch (errorCode) {
            case 2:
                ToastUtil.show(getStringRes(R.string.error_no_net));
                return;
            case 3:
                ToastUtil.show(getStringRes(R.string.error_data_prase));
                return;
            case 4:
                ToastUtil.show(getStringRes(R.string.error_server));
                return;
            case 5:
            case 6:
                // these codes show no message
                return;
            default:
                ToastUtil.show(getStringRes(R.string.error_other));
                return;
        }
    }

    @Override
    public void dispatchSuccess(final BaseResponse response, final int method) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ResultDispatcher.this.onSuccess(response, method);
            }
        });
    }

    @Override
    public void dispatchFailure(final BaseResponse response, final int method) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                ResultDispatcher.this.onFailure(response, method);
            }
        });
    }
}
