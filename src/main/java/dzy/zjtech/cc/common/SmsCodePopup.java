/*
 * A full-screen popup for entering an SMS verification code, centred over an anchor. Each showAt
 * inflates new views and starts a ResendTimer on the send button. OK calls
 * OnConfirmListener.onValiCodeConfirmed and leaves the popup open; the caller reads the typed code
 * through getInputCode. Cancel or dismiss() closes the popup and clears its reference.
 */
package dzy.zjtech.cc.common;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import dzy.zjtech.cc.R;
import util.ResendTimer;

public class SmsCodePopup implements View.OnClickListener{
    private PopupWindow popupWindow ;
    private Button cancelButton;
    private TextView sendButton;
    private EditText codeInput;
    private Button okButton;
    private Context context;
    private TextView titleView;
    private OnConfirmListener listener;
    private ResendTimer countDownTimer;

    /**
     * Works only after showAt, because codeInput is null before then. Returns the text exactly as
     * typed, which may be empty.
     */
    public String getInputCode(){
        return codeInput.getText().toString();
    }
    public SmsCodePopup(Context context) {
        this.context = context;
    }

    public void showAt(View anchor){
        View contentView = ((Activity) context).getLayoutInflater().inflate(R.layout.pop_sms_layout, null, false);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        cancelButton =(Button) contentView.findViewById(R.id.btn_cancle);
        okButton =(Button) contentView.findViewById(R.id.btn_ok);
        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        sendButton = (TextView) contentView.findViewById(R.id.btn_send);
        codeInput = (EditText) contentView.findViewById(R.id.ed_code);
        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        // The timer runs for 120*1000 = 120000 ms in total, ticking every 1000 ms, so the
        // countdown lasts 120 seconds.
        countDownTimer = new ResendTimer(sendButton,120*1000,1000);
        countDownTimer.start();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0,0);
    }
    public void setOnConfirmListener(OnConfirmListener listener){
        this.listener = listener;
    }

    public interface OnConfirmListener{
        void onValiCodeConfirmed();
    }

    /**
     * 切换:隐藏 -> 显示;显示-> 隐藏
     * @param anchor
     * @return
     */
    public SmsCodePopup toggle(View anchor){
        // The popup is shown only when popupWindow is null, that is, before the first showAt or
        // after dismiss(). A popup hidden by this branch or by the back key keeps its reference,
        // so later toggles only dismiss it again.
        if(popupWindow!=null){
            popupWindow.dismiss();
        }else{
            showAt(anchor);
        }
        return this;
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
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_ok:
                // The listener must be set before OK is tapped. The popup stays open, so the
                // receiver can check the code and call dismiss() itself.
                listener.onValiCodeConfirmed();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

}
