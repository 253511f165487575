/*
 * Builds its view in code and shows it in a focusable full-window PopupWindow on the first show
 * call, then reuses that window. Every click that reaches onClick closes the popup, and only the
 * 确定 button also calls the callback with the action stored by the latest show.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A confirm popup over the whole window: a message with 取消 and 确定. 确定 closes it and hands the
 * action given to {@link #show(View, int)} to the {@link ConfirmCallback}, so one dialog can serve
 * several actions. The views carry the framework ids android.R.id.message, button1 (确定) and
 * button2 (取消).
 */
public class ConfirmDialog implements View.OnClickListener {

    private final Context context;
    /**
     * Stays null until the first show, and dismiss does nothing before then.
     */
    private PopupWindow popupWindow;
    /**
     * Set only inside buildContentView, so setMessage before the first show just stores the text,
     * which show then applies.
     */
    private TextView messageView;
    private String message = "确定要删除吗?";
    private ConfirmCallback callback;
    private int action;

    public interface ConfirmCallback {
        void onDialogConfirm(int action);
    }

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public ConfirmDialog show(View anchor, int action) {
        this.action = action;
        if (popupWindow == null) {
            popupWindow = new PopupWindow(buildContentView(), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            // Half-transparent black over the window. A background drawable also lets the popup
            // handle outside touches and back presses on older platform versions.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
            popupWindow.setOutsideTouchable(true);
        }
        messageView.setText(message);
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        return this;
    }

    private View buildContentView() {
        int pad = ScreenUtils.dp2px(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setGravity(Gravity.CENTER);
        // A tap on the dimmed area around the box reaches root, and onClick then closes the dialog
        // without confirming.
        root.setOnClickListener(this);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setBackgroundColor(Color.WHITE);
        // Clickable, so taps inside the box but off the buttons are consumed here instead of
        // reaching root and closing the dialog.
        box.setClickable(true);
        // The box is a fixed 280 dp wide and centered by root's gravity, and its height follows
        // its content.
        root.addView(box, new LinearLayout.LayoutParams(ScreenUtils.dp2px(context, 280),
                ViewGroup.LayoutParams.WRAP_CONTENT));

        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.BLACK);
        // Twice the side padding goes above and below, giving 32 dp vertically against 16 dp at
        // the sides.
        messageView.setPadding(pad, pad * 2, pad, pad * 2);
        box.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttons = new LinearLayout(context);
        box.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Button cancel = new Button(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(this);
        // Zero width with weight 1 on each button splits the row evenly between 取消 and 确定.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button ok = new Button(context);
        ok.setId(android.R.id.button1);
        ok.setText("确定");
        ok.setTextColor(Color.RED);
        ok.setOnClickListener(this);
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return root;
    }

    /**
     * Also changes the message of a dialog already showing.
     */
    public void setMessage(String message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    public void setConfirmCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Dismiss comes first, so the callback can show this dialog again with a new action.
        dismiss();
        if (v.getId() == android.R.id.button1 && callback != null) {
            callback.onDialogConfirm(action);
        }
    }
}
