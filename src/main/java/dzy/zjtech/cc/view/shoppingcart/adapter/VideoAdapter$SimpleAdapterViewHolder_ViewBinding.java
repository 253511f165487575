/*
 * Binds the four view fields of a VideoAdapter.SimpleAdapterViewHolder from a row view by id and
 * clears them again on unbind. The constructor fails through Utils.findRequiredViewAsType if a
 * view is missing or has another type. unbind may run only once, since it nulls the target and a
 * second call throws.
 */
package dzy.zjtech.cc.view.shoppingcart.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class VideoAdapter$SimpleAdapterViewHolder_ViewBinding<T extends VideoAdapter.SimpleAdapterViewHolder> implements Unbinder {
  protected T target;

  public VideoAdapter$SimpleAdapterViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", JCVideoPlayerStandard.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.readnum = Utils.findRequiredViewAsType(source, R.id.readnum, "field 'readnum'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.video = null;
    target.title = null;
    target.readnum = null;
    target.date = null;

    this.target = null;
  }
}
