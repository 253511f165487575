/*
 * Fills NewsAdapter.SimpleAdapterViewHolder's image and three text fields from the holder's view
 * by id, and nulls them on unbind. The holder calls ButterKnife.bind only when it is built as an
 * item holder, so only those holders go through this binding. A second unbind throws, because the
 * stored target is cleared on the first call.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class NewsAdapter$SimpleAdapterViewHolder_ViewBinding<T extends NewsAdapter.SimpleAdapterViewHolder> implements Unbinder {
  protected T target;

  public NewsAdapter$SimpleAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the inflated layout has no view with that id or the view has the wrong
    // class. This ties the binding to the views in news_item.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.readnum = Utils.findRequiredViewAsType(source, R.id.readnum, "field 'readnum'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.readnum = null;
    target.date = null;
  }
}
