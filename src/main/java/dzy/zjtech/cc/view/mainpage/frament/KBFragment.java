/*
 * Tab fragment that only supplies its layout, kbfragment; it binds no views and loads no data.
 */
package dzy.zjtech.cc.view.mainpage.frament;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseFragment;

public class KBFragment extends BaseFragment {
    @Override
    public void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.kbfragment;
    }

    @Override
    protected void initData() {
    }
}
