/*
 * Activity base that, like the one in the base package, creates a dispatcher in onCreate and
 * routes request results to onDataReceived and onDataFailed on the main thread. Here the
 * dispatcher is stored in the listener field.
 */
package dzy.zjtech.cc.cuimei.network;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import dzy.zjtech.cc.base.BaseResponse;

public abstract class CuiMeiBaseActivity extends Activity {
    protected ResultDispatcher listener;

    class CuiMeiDispatcher extends ResultDispatcher {
        CuiMeiDispatcher(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse baseResponse, int requestType) {
            CuiMeiBaseActivity.this.onDataReceived(baseResponse, requestType);
        }

        @Override
        public void onFailure(BaseResponse baseResponse, int requestType) {
            CuiMeiBaseActivity.this.onDataFailed(baseResponse, requestType);
        }
    }

    /**
     * For GET requests the response passed here may be null when the body could not be parsed. An
     * error toast is shown separately in that case.
     */
    public abstract void onDataFailed(BaseResponse baseResponse, int requestType);

    public abstract void onDataReceived(BaseResponse baseResponse, int requestType);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.listener = new CuiMeiDispatcher(this);
    }
}
