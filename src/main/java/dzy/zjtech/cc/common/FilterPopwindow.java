/*
 * A full-width popup that takes focus and closes on an outside touch or on its confirm button. The
 * button only dismisses the popup; no filter choices are read here.
 */
package dzy.zjtech.cc.common;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import dzy.zjtech.cc.R;

/**
 * The "筛选" (filter) panel dropped under a sort bar or title bar; its button closes it.
 */
public class FilterPopwindow extends PopupWindow {

    public FilterPopwindow(Activity activity) {
        super(activity.getLayoutInflater().inflate(R.layout.pop_filter_layout, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside can dismiss the popup on older
        // platform versions.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.white)));
        getContentView().findViewById(R.id.btn_filter_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
