/*
 * Draws a leading ￥ or ¥ at 70% of the text size by wrapping the text in a span inside setText,
 * which TextView's plain setText(CharSequence) also goes through.
 */
package dzy.zjtech.cc.common;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows an amount such as "￥12.5"; a leading currency sign is drawn smaller than the figures.
 */
public class MoneyTextView extends TextView {

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The length check leaves a lone sign plain, so "￥12.5" gets a span on index 0 only.
        if (text != null && text.length() > 1 && (text.charAt(0) == '￥' || text.charAt(0) == '¥')) {
            SpannableString money = new SpannableString(text);
            money.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text = money;
            // SPANNABLE keeps the text stored as a span-carrying buffer.
            type = BufferType.SPANNABLE;
        }
        super.setText(text, type);
    }
}
