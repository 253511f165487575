/*
 * Three separate results come through their own methods: the profile data, a plain text message
 * and the collected goods list.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.CollectGoodsList;
import dzy.zjtech.cc.model.response.PersonInfo;

/**
 * Personal info, logout and collected goods (OrderPresenter).
 */
public interface PersonView extends IBaseView {
    void showPersonInfo(PersonInfo personInfo);

    void showMessage(String message);

    void showCollectGoods(CollectGoodsList collectGoodsList);
}
