/*
 * Connects BindPhoneActivity's title, phone field and save button to its layout and routes save
 * clicks to its save method; unbind clears them again.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> extends BaseActivity_ViewBinding<T> {
  private View saveView;

  public BindPhoneActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mphone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mphone'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'msave' and method 'save'");
    target.msave = Utils.castView(view, R.id.btn_save, "field 'msave'", Button.class);
    saveView = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it
    // after the first, so a quick double tap calls save once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.save(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is read before super.unbind() so the fields can still be cleared afterwards.
    T target = this.target;
    super.unbind();

    target.mtitle = null;
    target.mphone = null;
    target.msave = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
