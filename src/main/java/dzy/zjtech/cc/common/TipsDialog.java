/*
 * A centred confirmation dialog with a content text and cancel and commit buttons. It is sized to
 * 70 percent of the display width and to a fixed height taken from a dimension resource. Commit
 * calls the optional OnCommitListener and then dismisses; cancel only dismisses. A touch outside
 * does not close it. The back key finishes the host Activity, which is why the Context is cast and
 * kept as an Activity.
 */
package dzy.zjtech.cc.common;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * 提示弹框
 */
public class TipsDialog extends Dialog implements View.OnClickListener {
    /**
     * Looked up but never given text here, so it shows whatever the layout defines.
     */
    private TextView titleView;
    private TextView contentView;
    private Button cancelButton;
    private Button commitButton;
    private Activity activity;
    private OnCommitListener listener;

    public TipsDialog(Context context) {
        super(context, R.style.tips_dialog_stytle);
        setContentView(R.layout.dialog_tips);
        activity=(Activity) context;
        //获取界面
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        commitButton = (Button) findViewById(R.id.btn_commit);
        cancelButton.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        adjustWindowSize(context);
    }

    public static TipsDialog create(Context context) {
        return new TipsDialog(context);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    private void adjustWindowSize(Context context) {
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // On a display 1080 pixels wide, this gives (int)(1080 * 0.7) = 756 pixels; the cast drops
        // any fraction.
        params.width = (int) (size.x * 0.7);
        // The height comes from common_dialog_heigh and does not change with the display or the
        // content text.
        params.height = context.getResources().getDimensionPixelSize(R.dimen.common_dialog_heigh);
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.CENTER);
    }

    public TipsDialog setOnCommitListener(OnCommitListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Can be called before show(), because the views are bound in the constructor. Returns this so
     * calls can be chained.
     */
    public TipsDialog setContent(String content) {
        this.contentView.setText(content);
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                this.dismiss();
                break;
            case R.id.btn_commit:
                if (listener != null) {
                    listener.onCommit();
                }
                this.dismiss();
                break;
        }
    }

    public interface OnCommitListener {
        void onCommit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and consumes the event, so back never merely cancels the
        // dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.activity.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void show() {
        super.show();
    }


}
