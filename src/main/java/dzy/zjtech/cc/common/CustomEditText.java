package dzy.zjtech.cc.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search text field of the goods search and category screens.
 */
public class CustomEditText extends EditText {

    /**
     * Behaves as a plain EditText. With only this constructor, it can only be built from layouts.
     */
    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
