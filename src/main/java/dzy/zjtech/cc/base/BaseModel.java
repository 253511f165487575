package dzy.zjtech.cc.base;

import c.i_2;

import dzy.zjtech.cc.model.JsonResponse;
import network.ResponseFunc;
import dzy.zjtech.cc.service.ApiClient;

public abstract class BaseModel {

    public BaseModel(){

        // init() runs from the base constructor, before subclass field initializers, so it must
        // not rely on them.
        this.init();
    }

    /**
     * 构造时调用的初始化
     */
    protected abstract void init();

    /**
     * 结果分发
     */
    public <T> void request(IBaseView view, c.c_2<T> observable,
                            i_2<T> result) {
        // Subscribes on, and unsubscribes on, one scheduler, observes on another, and ends with
        // the view's lifecycle; the view must return a non-null transformer.
        observable.b(c.h.a_2.a())
                .c(c.h.a_2.a())
                .a(c.a.b.a_2.a())
                .a(view.bindLifecycle())
                .b(result);
    }

    /**
     * 转换响应结果
     */
    public <T> c.c_2<T> transformResult(c.c_2<JsonResponse<T>> observable){
        // Maps each JsonResponse through ResponseFunc to its payload type.
        return observable.b(new ResponseFunc<T>());
    }

    /**
     * 创建网络请求服务
     */
    public <T> T createService(Class<T> service){
        return ApiClient.getInstance().createService(service);
    }
}
