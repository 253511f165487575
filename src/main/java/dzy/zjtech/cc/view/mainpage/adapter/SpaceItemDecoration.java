/*
 * Spaces grid items: every item gets spacing on its top and right, and items at even adapter
 * positions also get it on the left.
 */
package dzy.zjtech.cc.view.mainpage.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//每行的间隔Decoration
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
   private int spacing;
    public SpaceItemDecoration(int spacing){
        this.spacing=spacing;
    }
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.right=spacing;
        rect.top=spacing;
        rect.left=0;
        rect.bottom=0;
        int position=parent.getChildAdapterPosition(view);
        // Example: with spacing 10, item 0 gets left 10, top 10 and right 10, while item 1 gets
        // left 0.
        if (position % 2 == 0) {
            rect.left=spacing;
        }
    }
}
