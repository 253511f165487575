/*
 * Looks up the logo image and the name, city and description text views in a header row's view and
 * stores them in the matching holder fields. unbind nulls all four fields and then the target, so
 * the holder stops holding those views.
 */
package dzy.zjtech.cc.view.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class BranchDetailAdapter$TopHolder_ViewBinding<T extends BranchDetailAdapter.TopHolder> implements Unbinder {

    protected T target;

    public BranchDetailAdapter$TopHolder_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup is required, so a layout without one of these ids fails here, when the
        // holder is built, not later when the row is bound.
        target.mlogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mlogo'", ImageView.class);
        target.mbrandName = Utils.findRequiredViewAsType(source, R.id.brandname, "field 'mbrandName'", TextView.class);
        target.mbrandCity = Utils.findRequiredViewAsType(source, R.id.brandcity, "field 'mbrandCity'", TextView.class);
        target.mdesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mdesc'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The null check makes a repeat unbind fail loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mlogo = null;
        target.mbrandName = null;
        target.mbrandCity = null;
        target.mdesc = null;
        this.target = null;
    }
}
