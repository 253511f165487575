/*
 * Shows a full-screen, focusable popup centred over an anchor view. Every showAt inflates
 * pop_pull_off_layout again and builds a new PopupWindow. Only the OK button gets this class as
 * its click listener; it runs dismiss, which closes the window and drops the reference. The
 * Context must be an Activity, because its layout inflater is used.
 */
package dzy.zjtech.cc.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dzy.zjtech.cc.R;

public class PullOffPopup implements View.OnClickListener, View.OnTouchListener{
    private PopupWindow popupWindow ;
    private Button okButton;
    private Context context;
    private TextView titleView;

    public PullOffPopup(Context context) {
        this.context = context;
    }

    public void showAt(View anchor){
        View contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_pull_off_layout, null, false);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        okButton =(Button) contentView.findViewById(R.id.btn_ok);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        okButton.setOnClickListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0,0);
    }
    /**
     * Only changes a popup that has already been shown. Before the first showAt, titleView is null
     * and the call does nothing. The text is also lost when a later showAt inflates a new view.
     */
    public void setTitle(String title){
        if(titleView!=null){
            titleView.setText(title);
        }
    }
    /**
     *  @return dismissed
     */
    public boolean dismiss(){
        // Returns whether the window was visible at the time of the call. Closing a window that is
        // already hidden still clears the reference and returns false.
        boolean dismissed = false;
        if(popupWindow!=null){
            dismissed = popupWindow.isShowing();
            popupWindow.dismiss();
            popupWindow = null;
        }
        return dismissed;
    }

    /**
     * 切换:隐藏 -> 显示;显示-> 隐藏
     * @param anchor
     * @return
     */
    public PullOffPopup toggle(View anchor){
        // A popup closed by the second toggle or by the back key is shown again.
        if(popupWindow!=null && popupWindow.isShowing()){
            // This branch keeps popupWindow set, so a later dismiss() still finds it and clears
            // it.
            popupWindow.dismiss();
        }else{
            showAt(anchor);
        }
        return this;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Closes and forgets the popup. Returning false lets the touched view go on handling the
        // event.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
        return false;
    }
}
