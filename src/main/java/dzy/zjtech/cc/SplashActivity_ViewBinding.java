/*
 * Binds SplashActivity's view with id tg: the base binding wires toolbar and title, then this one
 * stores the tg TextView in mtg and routes its debounced clicks to tg(). unbind reverses both and
 * may run only once.
 */
package dzy.zjtech.cc;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
    /**
     * Kept so unbind can detach the click listener after mtg is cleared.
     */
    private View tgClickView;

    public SplashActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        view = Utils.findRequiredView(source, R.id.tg, "field 'mtg' and method 'tg'");
        target.mtg = Utils.castView(view, R.id.tg, "field 'mtg'", TextView.class);
        tgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tg();
            }
        });
    }

    @Override
    public void unbind() {
        // Read first because super.unbind nulls this.target, and it throws if the bindings were
        // already cleared.
        T target = this.target;
        super.unbind();

        target.mtg = null;

        tgClickView.setOnClickListener(null);
        tgClickView = null;
    }
}
