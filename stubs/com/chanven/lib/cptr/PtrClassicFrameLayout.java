// Small stand-in for chanven's CommonPullToRefresh (com.chanven.lib.cptr.PtrClassicFrameLayout),
// written for this project: the pull-to-refresh frame with its text header (see PtrFrameLayout).
package com.chanven.lib.cptr;

import android.content.Context;
import android.util.AttributeSet;

public class PtrClassicFrameLayout extends PtrFrameLayout {

    public PtrClassicFrameLayout(Context context) {
        super(context);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
