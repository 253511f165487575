/*
 * Activity base whose onCreate builds a ResultDispatcher that passes each success or failure, with
 * its method code, to the subclass's abstract onSuccess and onFailure.
 */
package dzy.zjtech.cc.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import dzy.zjtech.cc.cuimei.network.ResultDispatcher;

public abstract class BaseFragmentActivity extends FragmentActivity {

    /**
     * Null until onCreate runs, so it cannot be used from field initializers or before
     * super.onCreate.
     */
    protected ResultDispatcher requestHelper;

    public abstract void onSuccess(BaseResponse response, int method);
    public abstract void onFailure(BaseResponse response, int method);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.requestHelper = new ResultDispatcher(this) {
            @Override
            public void onSuccess(BaseResponse response, int method) {
                BaseFragmentActivity.this.onSuccess(response, method);
            }
            @Override
            public void onFailure(BaseResponse response, int method) {
                BaseFragmentActivity.this.onFailure(response, method);
            }
        };

    }
}
