/*
 * Inflates a fixed layout into this LinearLayout and keeps its two buttons and number text. The
 * owner attaches click listeners through the getters and writes the result with setNumber; the
 * view itself never changes the number.
 */
package dzy.zjtech.cc.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * A quantity box: "-" button, the number, "+" button. The owner wires the buttons and sets the
 * number it allows.
 */
public class Numberpicker extends LinearLayout {
    private final Button decButton;
    private final Button incButton;
    private final TextView numberText;

    public Numberpicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_number_picker, this, true);
        decButton = (Button) findViewById(R.id.btn_num_dec);
        incButton = (Button) findViewById(R.id.btn_num_inc);
        // All three views come from view_number_picker and must exist there.
        numberText = (TextView) findViewById(R.id.tv_num);
    }

    public Button getIncBtn() {
        return incButton;
    }

    public Button getDecBtn() {
        return decButton;
    }

    public int getNumber() {
        // Parses the shown text as a decimal int; text that is not one, such as an empty string,
        // makes parseInt throw NumberFormatException.
        return Integer.parseInt(numberText.getText().toString());
    }

    /**
     * Takes a String, so the caller formats the number; getNumber can only read it back if it is
     * plain digits.
     */
    public void setNumber(String number) {
        numberText.setText(number);
    }
}
