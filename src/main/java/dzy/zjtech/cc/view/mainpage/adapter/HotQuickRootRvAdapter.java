package dzy.zjtech.cc.view.mainpage.adapter;

import android.content.Context;

import dzy.zjtech.cc.R;

/**
 * Hot-sell quick roots on the home page (every group other than 1): the same entries and taps as
 * the "专题馆" row, drawn as wider cards.
 */
public class HotQuickRootRvAdapter extends QuickRootRvAdapter {

    public HotQuickRootRvAdapter(Context context) {
        // Only the item layout differs, and it must contain the img and name views that
        // QuickRootHolder looks up.
        super(context, R.layout.item_hot_quickroot);
    }
}
