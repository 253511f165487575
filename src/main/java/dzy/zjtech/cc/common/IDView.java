package dzy.zjtech.cc.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * The ID card number of an order's receiver. In display mode it shows the saved number with its
 * middle hidden; in edit mode it takes a number and hands it on with the save button.
 */
public class IDView extends LinearLayout implements View.OnClickListener {
    private final TextView idText;
    private final EditText idEdit;
    private final Button saveButton;
    private OnSaveListener listener;
    /** The saved number in full; empty while in edit mode. */
    private String realNo = "";

    public IDView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // true attaches the inflated layout under this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.view_id_card, this, true);
        idText = (TextView) findViewById(R.id.tv_id_no);
        idEdit = (EditText) findViewById(R.id.et_id_no);
        saveButton = (Button) findViewById(R.id.btn_save_id);
        saveButton.setOnClickListener(this);
    }

    /**
     * @param display true shows the saved number: the one given, or, when none is given, the one
     *                just typed and saved; false opens the editor with idNo in it
     */
    public void setDisplayMode(boolean display, String idNo) {
        if (display) {
            // An empty idNo keeps what was typed in the editor, which then becomes the saved
            // number.
            if (!TextUtils.isEmpty(idNo)) {
                idEdit.setText(idNo);
            }
            realNo = idEdit.getText().toString();
            idText.setText(mask(realNo));
        } else {
            // Cleared while editing, so getIdRealNo returns empty until display mode is set again.
            realNo = "";
            idEdit.setText(idNo);
        }
        idText.setVisibility(display ? VISIBLE : GONE);
        idEdit.setVisibility(display ? GONE : VISIBLE);
        saveButton.setVisibility(display ? GONE : VISIBLE);
    }

    public String getIdRealNo() {
        return realNo;
    }

    public void setOnButtonClick(OnSaveListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes the typed text on unchecked, empty included. A listener must be set before the
        // button is clicked.
        listener.onSave(idEdit.getText().toString());
    }

    /** Keeps the first and last four characters, e.g. 4301**********1234. */
    private static String mask(String idNo) {
        // Eight characters or fewer are shown unmasked, since nothing would be left between the
        // kept ends.
        if (idNo.length() <= 8) {
            return idNo;
        }
        StringBuilder masked = new StringBuilder(idNo.substring(0, 4));
        for (int i = 4; i < idNo.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(idNo.substring(idNo.length() - 4)).toString();
    }

    public interface OnSaveListener {
        void onSave(String idCard);
    }
}
