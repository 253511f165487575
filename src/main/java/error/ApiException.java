/*
 * Unchecked exception wrapping a failed JsonResponse; each getMessage call returns that response's
 * desc.
 */
package error;

import dzy.zjtech.cc.model.JsonResponse;

public class ApiException extends RuntimeException{

    private JsonResponse response ;
    public ApiException(JsonResponse response){
        this.response = response;
    }

    public JsonResponse getResponse() {
        return response;
    }

    @Override
    public String getMessage() {
        return response.getDesc();
    }
}
