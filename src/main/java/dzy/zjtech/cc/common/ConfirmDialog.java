/*
 * Built through create and set up with chained setters that return the same dialog, then shown by
 * the caller, e.g. create(ctx).setMessage(m).setConfirmListener(l).show(). A single click handler
 * serves both buttons and tells them apart by view id.
 */
package dzy.zjtech.cc.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * A message with cancel and confirm; confirm tells the listener, either button closes the dialog.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {
    private final TextView messageView;
    private ConfirmListener listener;

    private ConfirmDialog(Context context) {
        super(context, R.style.tips_dialog_stytle);
        setContentView(R.layout.dialog_confirm);
        messageView = (TextView) findViewById(R.id.tv_confirm_message);
        Button cancelButton = (Button) findViewById(R.id.btn_confirm_cancel);
        Button confirmButton = (Button) findViewById(R.id.btn_confirm_ok);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public static ConfirmDialog create(Context context) {
        return new ConfirmDialog(context);
    }

    public ConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public ConfirmDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_confirm_ok) {
            // setConfirmListener is the only place listener is assigned, so it must be called
            // before the confirm button can be tapped.
            listener.onConfirm();
        }
        // Runs for both buttons, after the listener on confirm, so cancel only closes the dialog.
        dismiss();
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
