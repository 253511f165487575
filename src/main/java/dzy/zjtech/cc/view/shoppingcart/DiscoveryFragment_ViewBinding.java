/*
 * Binds DiscoveryFragment's pager and indicator fields from the inflated view, and clears them
 * again on unbind.
 */
package dzy.zjtech.cc.view.shoppingcart;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.TabPageIndicator;

public class DiscoveryFragment_ViewBinding<T extends DiscoveryFragment> implements Unbinder {
    protected T target;

    public DiscoveryFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another type; the quoted field name goes
        // into that message.
        target.article_viewpager = Utils.findRequiredViewAsType(source, R.id.article_viewpager, "field 'article_viewpager'", ViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.article_indicator, "field 'indicator'", TabPageIndicator.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end of unbind, so a second call lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.article_viewpager = null;
        target.indicator = null;

        this.target = null;
    }
}
