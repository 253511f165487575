/*
 * Routes clicks on the rel_login view of LoginActivity's layout to its ib_wx method, with no
 * fields bound; unbind removes the listener.
 */
package dzy.zjtech.cc.view.account;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View loginView;

  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rel_login, "method 'ib_wx'");
    loginView = view;
    // Debounced, so a quick double tap calls ib_wx once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ib_wx();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
