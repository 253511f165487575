/*
 * Builds the nickname notice from a fixed layout and style; callers chain create, setNickName,
 * then show.
 */
package dzy.zjtech.cc.common;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * Tells a new maker the nickname of the tutor just chosen; the button closes it.
 */
public class NickNameDialog extends Dialog {
    private final TextView nickNameView;

    private NickNameDialog(Context context) {
        // Content and views are ready before the constructor returns, so setNickName works at
        // once.
        super(context, R.style.tips_dialog_stytle);
        setContentView(R.layout.dialog_nick_name);
        nickNameView = (TextView) findViewById(R.id.tv_nick_name);
        Button okButton = (Button) findViewById(R.id.btn_nick_name_ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only closes the dialog; it reports nothing back.
                dismiss();
            }
        });
    }

    /**
     * The constructor is private, so this factory is the only way in.
     */
    public static NickNameDialog create(Context context) {
        return new NickNameDialog(context);
    }

    /**
     * Returns this so the call can be chained before show().
     */
    public NickNameDialog setNickName(String nickName) {
        nickNameView.setText(nickName);
        return this;
    }
}
