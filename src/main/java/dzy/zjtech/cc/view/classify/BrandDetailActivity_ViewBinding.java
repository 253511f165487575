/*
 * Extends the base activity binding with BrandDetailActivity's six views. The constructor binds
 * the base views first, then looks up each field's view by id; unbind clears the base bindings
 * before nulling these fields.
 */
package dzy.zjtech.cc.view.classify;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;

public class BrandDetailActivity_ViewBinding<T extends BrandDetailActivity> extends BaseActivity_ViewBinding<T> {
  public BrandDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mlogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mlogo'", ImageView.class);
    target.mbrandName = Utils.findRequiredViewAsType(source, R.id.brandname, "field 'mbrandName'", TextView.class);
    target.mbrandCity = Utils.findRequiredViewAsType(source, R.id.brandcity, "field 'mbrandCity'", TextView.class);
    target.mspuList = Utils.findRequiredViewAsType(source, R.id.spuList, "field 'mspuList'", RecyclerView.class);
    target.mdesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mdesc'", TextView.class);
  }

  @Override
  public void unbind() {
    // Takes a local copy of target before the base unbind, so this class's fields can still be
    // cleared after it.
    T target = this.target;

    super.unbind();

    target.mtitle = null;
    target.mlogo = null;
    target.mbrandName = null;
    target.mbrandCity = null;
    target.mspuList = null;
    target.mdesc = null;
  }
}
