/*
 * Shows a full-screen popup centred over an anchor, with a title asking the user to follow a
 * service account; part of the title is coloured red. The content view gets this class as its
 * touch listener, so a touch that no child view takes closes the popup. OK hands control to
 * OnOkListener.copyPublicAccount and leaves the popup open; cancel dismisses it. Each showAt
 * inflates fresh views, and the Context must be an Activity.
 */
package dzy.zjtech.cc.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dzy.zjtech.cc.R;

public class ServerPopup implements View.OnClickListener, View.OnTouchListener{
    private PopupWindow popupWindow ;
    private Button cancelButton;
    private Button okButton;
    private Context context;
    private TextView titleView;
    private OnOkListener listener;

    public ServerPopup(Context context) {
        this.context = context;
    }

    public void showAt(View anchor){
        View contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.popwindowutils_server_layout, null, false);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        contentView.setFocusableInTouchMode(true);
        contentView.setOnTouchListener(this);
        cancelButton =(Button) contentView.findViewById(R.id.btn_cancle);
        okButton =(Button) contentView.findViewById(R.id.btn_ok);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        SpannableString msp = new SpannableString("关注微信服务号\"星海好物\"");
        // Offsets 8 to 12, with the end exclusive, cover the four characters between the quotation
        // marks. If the text changes, these offsets must move with it, or setSpan throws once they
        // pass its length.
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#ff0000")),8,12, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        titleView.setText(msp);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0,0);
    }

    public void setOnOkListener(OnOkListener listener){
        this.listener = listener;
    }

    public interface OnOkListener{
        /**
         * Called from the OK button. The popup stays open, so the implementer decides whether to
         * call dismiss().
         */
        void copyPublicAccount();
    }
    /**
     *  @return dismissed
     */
    public boolean dismiss(){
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
    public ServerPopup toggle(View anchor){
        // A popup closed by the second toggle or by a touch outside is shown again.
        if(popupWindow!=null && popupWindow.isShowing()){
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
                // The listener must be registered with setOnOkListener before OK is tapped; it is
                // called here without a null check.
                listener.copyPublicAccount();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Clearing the reference makes the next toggle build a new popup. Returning false lets the
        // event keep propagating.
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow = null;
        }
        return false;
    }
}
