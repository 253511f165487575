package network;

import dzy.zjtech.cc.base.IBaseView;
import error.ApiException;
import rx.Subscriber;

/**
 * Subscriber of the presenters' requests: hands each result to {@link #onSuccess(Object)} and
 * reports the end of the request to its view.
 *
 * @param <R> the response type as the server sends it (a JsonResponse of T)
 * @param <T> the type the subscriber receives
 */
public abstract class BaseSubscriber<R, T> extends Subscriber<T> {

    /** Private, so that in the callers' anonymous subclasses "view" still names their own view. */
    private final IBaseView baseView;
    /** false: a failed request shows no message (the update check) */
    private final boolean showError;

    public BaseSubscriber(IBaseView view) {
        this(view, true);
    }

    public BaseSubscriber(IBaseView view, boolean showError) {
        this.baseView = view;
        this.showError = showError;
    }

    @Override
    public void onCompleted() {
        // Only a normal end reaches this; onError dismisses on its own, since Rx calls one or the
        // other.
        baseView.dismissLoading();
    }

    /**
     * Shows the server's description for an {@link ApiException}, a fixed message otherwise.
     */
    @Override
    public void onError(Throwable e) {
        // Dismissed even when showError is false, so a silent failure still ends the loading
        // state.
        baseView.dismissLoading();
        if (showError) {
            if (e instanceof ApiException) {
                baseView.showToast(e.getMessage());
            } else {
                baseView.showToast("请求出错了");
            }
        }
    }

    @Override
    public void onNext(T t) {
        // A subclass that overrides onNext must still call onSuccess, or results never reach it.
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
}
