/*
 * ButterKnife binding for MinePersonInfo, built on BaseActivity_ViewBinding. The constructor binds
 * five view fields and routes taps on phoneLayout to openBindPhone and taps on exit to exitLogin;
 * unbind reverses both.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class MinePersonInfo_ViewBinding<T extends MinePersonInfo> extends BaseActivity_ViewBinding<T> {
    private View viewPhoneLayout;
    private View viewExit;

    public MinePersonInfo_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
        target.micon_head = Utils.findRequiredViewAsType(source, R.id.icon_head, "field 'micon_head'", ImageView.class);
        target.mnickerName = Utils.findRequiredViewAsType(source, R.id.nickerName, "field 'mnickerName'", TextView.class);
        target.mphone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mphone'", TextView.class);
        // phoneLayout is both a field and a click target, so it is found once, cast for the field
        // and given the listener.
        view = Utils.findRequiredView(source, R.id.phoneLayout, "field 'mphoneLayout' and method 'openBindPhone'");
        target.mphoneLayout = Utils.castView(view, R.id.phoneLayout, "field 'mphoneLayout'", RelativeLayout.class);
        viewPhoneLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openBindPhone(p0);
            }
        });
        // exit has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.exit, "method 'exitLogin'");
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.exitLogin(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before super.unbind so the fields below can still be cleared
        // through it.
        T target = this.target;

        super.unbind();
        target.mtitle = null;
        target.micon_head = null;
        target.mnickerName = null;
        target.mphone = null;
        target.mphoneLayout = null;

        // Detaching the listeners drops the references that the two views hold to the activity.
        viewPhoneLayout.setOnClickListener(null);
        this.viewPhoneLayout = null;
        viewExit.setOnClickListener(null);
        this.viewExit = null;
    }
}
