/*
 * Looks up the header views and the comment list by id and stores them in the activity's fields,
 * failing with an error that names the field if a view is missing or has the wrong type. unbind
 * nulls every field, so the activity drops its views, and it takes a local copy of the target
 * before super.unbind() so the fields can still be reached.
 */
package dzy.zjtech.cc.view.mainpage;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import dzy.zjtech.cc.R;
import dzy.zjtech.cc.base.BaseActivity_ViewBinding;
import dzy.zjtech.cc.common.MyRefreshRecycleView;

public class CommentsListActivity_ViewBinding<T extends CommentsListActivity> extends BaseActivity_ViewBinding<T> {
  public CommentsListActivity_ViewBinding(T target, View source) {
    super(target, source);
    target.mpic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mpic'", ImageView.class);
    target.mtitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mtitle'", TextView.class);
    target.mgoodstitle = Utils.findRequiredViewAsType(source, R.id.goodstitle, "field 'mgoodstitle'", TextView.class);
    target.mstars = Utils.findRequiredViewAsType(source, R.id.stars, "field 'mstars'", RatingBar.class);
    target.mscore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mscore'", TextView.class);
    target.mcommentNum = Utils.findRequiredViewAsType(source, R.id.commentNum, "field 'mcommentNum'", TextView.class);
    // Binds the refreshable list that CommentsListActivity pages through.
    target.mcommentList = Utils.findRequiredViewAsType(source, R.id.commmentList, "field 'mcommentList'", MyRefreshRecycleView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mpic = null;
    target.mtitle = null;
    target.mgoodstitle = null;
    target.mstars = null;
    target.mscore = null;
    target.mcommentNum = null;
    target.mcommentList = null;
  }
}
