/*
 * Base for data models. createService gets API interfaces from the shared ApiClient, and
 * transformResult maps each JsonResponse through ResponseFunc. request subscribes on the io
 * scheduler, delivers to the Subscriber on the main thread and ends the subscription with the
 * view's lifecycle.
 */
package dzy.zjtech.cc.base;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import dzy.zjtech.cc.model.JsonResponse;
import network.ResponseFunc;
import dzy.zjtech.cc.service.ApiClient;

public abstract class BaseModel {

    public BaseModel(){

        // init runs inside the base constructor, before subclass field initializers, so any value
        // such an initializer sets overwrites what init assigned.
        this.init();
    }

    /**
     * 构造时调用的初始化
     */
    protected abstract void init();

    /**
     * 结果分发
     */
    public <T> void request(IBaseView view, Observable<T> observable,
                            Subscriber<T> result) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view.<T>bindLifecycle())
                .subscribe(result);
    }

    /**
     * 转换响应结果
     */
    public static <T> Observable<T> transformResult(Observable<JsonResponse<T>> observable){
        return observable.map(new ResponseFunc<T>());
    }

    /**
     * 创建网络请求服务
     */
    public <T> T createService(Class<T> service){
        return ApiClient.getInstance().createService(service);
    }
}
