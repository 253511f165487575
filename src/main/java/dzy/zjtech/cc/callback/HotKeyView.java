/*
 * A single callback that receives the hot search key data.
 */
package dzy.zjtech.cc.callback;

import dzy.zjtech.cc.base.IBaseView;
import dzy.zjtech.cc.model.response.HotKeyData;

/**
 * Hot search keys (HomePresenter).
 */
public interface HotKeyView extends IBaseView {
    void showHotKeys(HotKeyData hotKeyData);
}
