/*
 * Handles order counts and lists, personal info, phone binding, login, logout and favourite goods
 * through the UserApi service. Payload calls go through transformResult and a BaseSubscriber.
 * bindPhone and logout use the raw call with a SuccessSubscriber and act only on success. Both
 * order loaders call showEmptyOrders after the base error handling, so the order view gets an
 * empty-state call when a request fails. The service field set in init is shared by every method.
 */
package dzy.zjtech.cc.presenter;

import dzy.zjtech.cc.base.BaseModel;
import dzy.zjtech.cc.callback.OrderView;
import dzy.zjtech.cc.callback.PersonView;
import dzy.zjtech.cc.callback.UserView;
import dzy.zjtech.cc.common.ToastUtil;
import dzy.zjtech.cc.model.JsonResponse;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.OrderCount;
import dzy.zjtech.cc.model.response.OrderData;
import dzy.zjtech.cc.model.response.PersonalInfoBean;
import dzy.zjtech.cc.model.response.UserModel;
import network.BaseSubscriber;
import network.SuccessSubscriber;
import dzy.zjtech.cc.service.UserApi;

public class OrderPresenter extends BaseModel {

    /**
     * Despite the name, it is created from UserApi and also serves the personal-info, login and
     * favourite requests.
     */
    UserApi orderService;

    @Override
    protected void init() {
        orderService = createService(UserApi.class);
    }

    public void loadOrderCount(final OrderView view, String userToken) {
        request(view, transformResult(orderService.getOrderCount(userToken)), new BaseSubscriber<JsonResponse<OrderCount>, OrderCount>(view) {
            @Override
            public void onSuccess(OrderCount orderCount) {
                view.showOrderCount(orderCount);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Runs after super.onError, so the view shows its empty state for any failure of
                // the count request.
                view.showEmptyOrders();
            }
        });
    }

    public void loadOrderData(final OrderView view, String userToken, String orderId, String status) {
        // orderId and status are forwarded unchanged, and the failure path mirrors loadOrderCount.
        request(view, transformResult(orderService.getOrderList(userToken, orderId, status)), new BaseSubscriber<JsonResponse<OrderData>, OrderData>(view) {
            @Override
            public void onSuccess(OrderData orderData) {
                view.showOrderData(orderData);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showEmptyOrders();
            }
        });
    }

    public void loadPersonalInfo(final PersonView view, String userToken) {
        request(view, transformResult(orderService.getPersonalInfo(userToken)), new BaseSubscriber<JsonResponse<PersonalInfoBean>, PersonalInfoBean>(view) {
            @Override
            public void onSuccess(PersonalInfoBean personalInfoBean) {
                // Only the nested personal-info object is handed to the view, not the whole bean.
                view.showPersonInfo(personalInfoBean.getPersonalinfo());
            }
        });
    }

    public void submitForm(final PersonView view, String userToken, String phone, String phoneVcode) {
        request(view, orderService.bindPhone(userToken, phone, phoneVcode), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {
                // The toast text is the desc field of the server response rather than a fixed
                // string, and the view closes right after it.
                ToastUtil.show(response.getDesc());
                view.close();
            }
        });
    }

    public void loadUserModel(final UserView view, String code) {
        // This is the only request in this class that sends no token; it passes just the code.
        request(view, transformResult(orderService.wxLogin(code)), new BaseSubscriber<JsonResponse<UserModel>, UserModel>(view) {
            @Override
            public void onSuccess(UserModel userModel) {
                view.showUser(userModel);
            }
        });
    }

    /**
     * 登出
     *
     * @param view
     * @param token :用户令牌
     */
    public void logout(final PersonView view, String token) {
        // Only a success message is shown. With no onError override, failures get only the base
        // handling.
        request(view, orderService.logout(token), new SuccessSubscriber<JsonResponse>(view) {
            @Override
            public void onSuccess(JsonResponse response) {
                view.showMessage("退出成功");
            }
        });
    }

    /**
     * 获取收藏的商品
     *
     * @param view
     * @param userToken :用户令牌
     */
    public void loadCollectGoods(final PersonView view, String userToken) {
        // The CollectGoodsList payload is handed to the PersonView as a whole.
        request(view, transformResult(orderService.getGoodsCollectList(userToken)), new BaseSubscriber<JsonResponse<CollectGoodsList>, CollectGoodsList>(view) {
            @Override
            public void onSuccess(CollectGoodsList collectGoodsList) {
                view.showCollectGoods(collectGoodsList);
            }
        });
    }
}
