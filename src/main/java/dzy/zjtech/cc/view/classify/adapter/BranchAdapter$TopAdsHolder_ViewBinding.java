/*
 * Looks up the ads pager and the topLayout container in a TopAdsHolder's root view and assigns
 * them to the holder's fields; unbind nulls both fields and forgets the target, so it can run only
 * once.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;

public class BranchAdapter$TopAdsHolder_ViewBinding<T extends BranchAdapter.TopAdsHolder>
        implements Unbinder {
    protected T target;

    public BranchAdapter$TopAdsHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The quoted field name is the description the lookup uses when it reports a view that is
        // missing or of the wrong type.
        target.mRollViewPager = Utils.findRequiredViewAsType(source, R.id.ads,
                "field 'mRollViewPager'", RollPagerView.class);
        target.mtopLayout = Utils
                .findRequiredViewAsType(source, R.id.topLayout, "field 'mtopLayout'",
                        LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRollViewPager = null;
        target.mtopLayout = null;

        this.target = null;
    }
}
