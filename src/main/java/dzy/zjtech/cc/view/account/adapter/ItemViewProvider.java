/*
 * Declares a source that returns the view for a given position.
 */
package dzy.zjtech.cc.view.account.adapter;

import android.view.View;

public interface ItemViewProvider {
    View getViewAt(int position);
}
