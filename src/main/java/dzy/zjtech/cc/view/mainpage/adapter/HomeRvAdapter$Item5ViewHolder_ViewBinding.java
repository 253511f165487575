/*
 * Looks up the eleven views of the video card (player, texts, comment block, collect box, share
 * button, more link) and stores them in the holder's fields. unbind drops every one of those
 * references and then nulls target, so the binding can be cleared only once. Nothing else reads or
 * changes the fields.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class HomeRvAdapter$Item5ViewHolder_ViewBinding<T extends HomeRvAdapter.Item5ViewHolder> implements Unbinder {
  protected T target;

  public HomeRvAdapter$Item5ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the card layout or the view has another class.
    // The exception names the field, and construction stops at the first failure.
    target.ic_video_content = Utils.findRequiredViewAsType(source, R.id.ic_video_content, "field 'ic_video_content'", JCVideoPlayerStandard.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_collect_num = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tv_collect_num'", TextView.class);
    target.tv_usrname = Utils.findRequiredViewAsType(source, R.id.tv_usrname, "field 'tv_usrname'", TextView.class);
    target.tv_commentcontent = Utils.findRequiredViewAsType(source, R.id.tv_commentcontent, "field 'tv_commentcontent'", TextView.class);
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    target.cb_collect = Utils.findRequiredViewAsType(source, R.id.cb_collect, "field 'cb_collect'", CheckBox.class);
    target.mcommentsSum = Utils.findRequiredViewAsType(source, R.id.commentsnum, "field 'mcommentsSum'", TextView.class);
    target.btn_share = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'btn_share'", Button.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the holder no longer holds any of the card's views.
    target.ic_video_content = null;
    target.tv_title = null;
    target.tv_desc = null;
    target.tv_collect_num = null;
    target.tv_usrname = null;
    target.tv_commentcontent = null;
    target.layout_comment = null;
    target.cb_collect = null;
    target.mcommentsSum = null;
    target.btn_share = null;
    target.more = null;

    this.target = null;
  }
}
