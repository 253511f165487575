/*
 * Base fragment with the same result routing as the activity base: onCreate builds a
 * FragmentDispatcher that forwards outcomes to onDataReceived and onDataFailed on the main thread.
 * It also holds rootView, the fragment's cached content view, and findView looks up child views
 * inside it.
 */
package dzy.zjtech.cc.cuimei.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import dzy.zjtech.cc.base.BaseResponse;
import dzy.zjtech.cc.cuimei.network.ResultDispatcher;

public abstract class BaseFragment extends Fragment {
    /**
     * Never assigned in this class. Until it is set, findView returns null for every id.
     */
    protected View rootView;
    protected ResultDispatcher requestCallback;

    class FragmentDispatcher extends ResultDispatcher {
        FragmentDispatcher(Context context) {
            super(context);
        }

        @Override
        public void onSuccess(BaseResponse baseResponse, int method) {
            BaseFragment.this.onDataReceived(baseResponse, method);
        }

        @Override
        public void onFailure(BaseResponse baseResponse, int method) {
            BaseFragment.this.onDataFailed(baseResponse, method);
        }
    }

    public abstract void onDataFailed(BaseResponse baseResponse, int method);

    public abstract void onDataReceived(BaseResponse baseResponse, int method);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dispatcher is built from the context returned by getActivity(), so it must exist at
        // this point; the dispatcher's constructor reads its main looper.
        this.requestCallback = new FragmentDispatcher(getActivity());
    }

    /**
     * Returns null both when rootView is unset and when no child has the id, so callers must check
     * for null.
     */
    protected View findView(int id) {
        if (this.rootView != null) {
            return this.rootView.findViewById(id);
        }
        return null;
    }
}
