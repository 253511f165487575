package network;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.JsonResponse;
import error.ApiException;

/**
 * Subscriber for requests whose JsonResponse is not unwrapped: only a successful response reaches
 * {@link #onSuccess(Object)}; any other goes to {@link #onError(Throwable)} as an ApiException.
 */
public abstract class SuccessSubscriber<T> extends BaseSubscriber<T, T> {

    public SuccessSubscriber(IBaseView view) {
        super(view);
    }

    @Override
    public void onNext(T t) {
        // A value that is not a JsonResponse goes to onSuccess unchecked. Only a JsonResponse that
        // is not successful is stopped here.
        if (t instanceof JsonResponse && !((JsonResponse) t).isSuccess()) {
            throw new ApiException((JsonResponse) t);
        }
        onSuccess(t);
    }
}
