/*
 * Connects a GoodsCommentsHolder to the views of its comment row. The constructor looks up each id
 * under the source view and stores it in the holder's package-private fields. It also routes
 * clicks on both the lookAll text and the commentsnumLayout row to gotoAllComments. unbind
 * reverses all of this and works only once per instance.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dzy.zjtech.cc.R;

public class GoodsDetailAdapter$GoodsCommentsHolder_ViewBinding<T extends GoodsDetailAdapter.GoodsCommentsHolder> implements Unbinder {
   protected T target;

   /**
    * Kept only so unbind can detach the click listener; the holder's own field holds the same view
    * cast to TextView.
    */
   private View lookAllView;

   private View commentsNumLayoutView;

   public GoodsDetailAdapter$GoodsCommentsHolder_ViewBinding(final T target, View source) {
      this.target = target;

      // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
      // missing from the layout, so a renamed id fails when the holder is created rather than on
      // bind.
      target.mscore = Utils.findRequiredViewAsType(source, R.id.score, "field 'mscore'", TextView.class);
      target.mcommentsnum = Utils.findRequiredViewAsType(source, R.id.commentsnum, "field 'mcommentsnum'", TextView.class);
      target.mcommentsList = Utils.findRequiredViewAsType(source, R.id.commentsList, "field 'mcommentsList'", RecyclerView.class);
      View view;
      view = Utils.findRequiredView(source, R.id.lookAll, "field 'mlookAll' and method 'gotoAllComments'");
      target.mlookAll = Utils.castView(view, R.id.lookAll, "field 'mlookAll'", TextView.class);
      lookAllView = view;
      // DebouncingOnClickListener ignores a further click arriving in the same frame, so a double
      // tap opens the comments list once.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.gotoAllComments(v);
         }
      });
      view = Utils.findRequiredView(source, R.id.commentsnumLayout, "field 'mcommentNumLayout' and method 'gotoAllComments'");
      target.mcommentNumLayout = Utils.castView(view, R.id.commentsnumLayout, "field 'mcommentNumLayout'", RelativeLayout.class);
      commentsNumLayoutView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View v) {
            target.gotoAllComments(v);
         }
      });
      target.mcommentLayout = Utils.findRequiredViewAsType(source, R.id.commentLayout, "field 'mcommentLayout'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mscore = null;
      target.mcommentsnum = null;
      target.mcommentsList = null;
      target.mlookAll = null;
      target.mcommentNumLayout = null;
      target.mcommentLayout = null;

      // Clearing the listeners drops the anonymous listeners, which hold the final target captured
      // in the constructor.
      lookAllView.setOnClickListener(null);
      lookAllView = null;
      commentsNumLayoutView.setOnClickListener(null);
      commentsNumLayoutView = null;

      this.target = null;
   }
}
