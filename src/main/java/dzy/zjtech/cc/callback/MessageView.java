/*
 * A single callback that receives the user's messages as a list of message models.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.MyMessageModel;

import java.util.List;

/**
 * User messages (MessagePresenter).
 */
public interface MessageView extends IBaseView {
    void showMessages(List<MyMessageModel> messages);
}
