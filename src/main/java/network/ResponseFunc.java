package network;

import dzy.zjtech.cc.model.JsonResponse;
import error.ApiException;
import rx.functions.Func1;

/**
 * Unwraps a JsonResponse to its data; a response that is not successful becomes an ApiException.
 */
public class ResponseFunc<T> implements Func1<JsonResponse<T>, T> {

    @Override
    public T call(JsonResponse<T> response) {
        // Thrown inside the map step, the ApiException reaches the subscriber's onError instead of
        // onNext.
        if (!response.isSuccess()) {
            throw new ApiException(response);
        }
        return response.getData();
    }
}
