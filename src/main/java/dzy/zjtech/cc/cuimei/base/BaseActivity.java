/*
 * Base activity that turns network results into two abstract hooks. In onCreate it builds an
 * ActivityDispatcher that receives request outcomes, sending successes to onDataReceived and
 * failures to onDataFailed. ResultDispatcher posts these through a main-looper handler, so
 * subclasses get both hooks on the UI thread.
 */
package dzy.zjtech.cc.cuimei.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ResultDispatcher;

public abstract class BaseActivity extends Activity {
    /**
     * A ResponseListener that can be handed to HttpRequester calls. It is null until onCreate has
     * run.
     */
    protected ResultDispatcher requestCallback;

    class ActivityDispatcher extends ResultDispatcher {
        ActivityDispatcher(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse baseResponse, int method) {
            BaseActivity.this.onDataReceived(baseResponse, method);
        }

        @Override
        public void onFailure(BaseResponse baseResponse, int method) {
            BaseActivity.this.onDataFailed(baseResponse, method);
        }
    }

    public abstract void onDataFailed(BaseResponse baseResponse, int method);

    public abstract void onDataReceived(BaseResponse baseResponse, int method);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is assigned after super.onCreate, so a subclass must call super.onCreate before it
        // uses requestCallback.
        this.requestCallback = new ActivityDispatcher(this);
    }
}
