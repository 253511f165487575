/*
 * Connects a DaqoFragment to its layout: each required view is looked up by id and stored in the
 * fragment's fields, and the search button and three ranking buttons get click listeners that call
 * the fragment's search or enterPaiHang. The clickable views are kept in fields here so unbind can
 * later detach their listeners. unbind clears every field it set and may run only once per
 * binding.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.common.SideBar;

public class DaqoFragment_ViewBinding<T extends DaqoFragment> implements Unbinder {
  protected T target;

  private View searchView;

  private View kbphView;

  private View rxphView;

  private View scphView;

  public DaqoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mtoolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mtoolbar'", Toolbar.class);
    // The search button is looked up once and used twice: it is cast into the fragment field and
    // also gets the click listener that calls search.
    view = Utils.findRequiredView(source, R.id.doqo_search, "field 'mdoqosearch' and method 'search'");
    target.mdoqosearch = Utils.castView(view, R.id.doqo_search, "field 'mdoqosearch'", ImageButton.class);
    searchView = view;
    // DebouncingOnClickListener forwards the click to doClick, which passes the clicked view on to
    // the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search(p0);
      }
    });
    target.mib_right = Utils.findRequiredViewAsType(source, R.id.ib_right, "field 'mib_right'", ImageButton.class);
    target.letterDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'letterDialog'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.right_letter = Utils.findRequiredViewAsType(source, R.id.right_letter, "field 'right_letter'", SideBar.class);
    target.mads = Utils.findRequiredViewAsType(source, R.id.ads, "field 'mads'", RollPagerView.class);
    // The three ranking buttons all call enterPaiHang with the clicked view, so the handler can
    // tell them apart by their label.
    view = Utils.findRequiredView(source, R.id.kbph, "method 'enterPaiHang'");
    kbphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPaiHang(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rxph, "method 'enterPaiHang'");
    rxphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPaiHang(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scph, "method 'enterPaiHang'");
    scphView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPaiHang(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mtitle = null;
    target.mtoolbar = null;
    target.mdoqosearch = null;
    target.mib_right = null;
    target.letterDialog = null;
    target.recyclerView = null;
    target.right_letter = null;
    target.mads = null;

    // Listeners are detached before the stored views are dropped, so the views no longer reference
    // the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    kbphView.setOnClickListener(null);
    kbphView = null;
    rxphView.setOnClickListener(null);
    rxphView = null;
    scphView.setOnClickListener(null);
    scphView = null;

    this.target = null;
  }
}
