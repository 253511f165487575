package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.JumpUrl;
import dzy.zjtech.cc.model.response.UserModel;

/**
 * WeChat login result and the jump link (OrderPresenter, HomePresenter).
 */
public interface UserView extends IBaseView {
    void showUser(UserModel userModel);

    /**
     * Jump link; HomePresenter serves it to the home page too.
     */
    void showJumpUrl(JumpUrl jumpUrl);
}
