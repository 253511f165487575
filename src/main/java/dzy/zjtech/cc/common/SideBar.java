/*
 * Paints LETTERS in equal vertical slots and turns each touch's y position into a slot index. When
 * the finger enters a new slot, it marks that letter chosen, tells the listener and shows the
 * letter in the TextView. Lifting or cancelling clears the choice and hides the TextView.
 */
package dzy.zjtech.cc.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import dzy.zjtech.cc.R;

/**
 * The letter index at the side of a brand list. Touching or sliding over it reports the letter
 * under the finger and shows it in the given TextView until the finger lifts.
 */
public class SideBar extends View {
    /** The letters shown, top to bottom; screens may replace them with their own initials. */
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView letterDialog;
    /**
     * -1 means no letter is chosen; onDraw then paints every letter in the plain colour.
     */
    private int chosen = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 12sp converted to pixels with scaledDensity, so the letters follow the user's font-size
        // setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setTextView(TextView letterDialog) {
        this.letterDialog = letterDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets getHeight()/LETTERS.length pixels; a 540px view with 27 letters gives
        // 20px slots.
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(getResources().getColor(i == chosen ? R.color.common_sidebar_chosen : R.color.common_sidebar_letter));
            float x = (width - paint.measureText(LETTERS[i])) / 2;
            // Puts the baseline at the slot middle plus half the text size, roughly centring the
            // glyph; for i = 0 with 20px slots, that is 10 + textSize/2.
            float y = letterHeight * i + letterHeight / 2 + paint.getTextSize() / 2;
            canvas.drawText(LETTERS[i], x, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Scales y into a slot index: with height 540 and 27 letters, y = 100 gives
        // (int)(100/540*27) = 5, the letter "F".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            letterDialog.setVisibility(INVISIBLE);
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            // setOnTouchingLetterChangedListener and setTextView must both have been called before
            // the first touch, since they are used here unchecked.
            listener.onTouchingLetterChanged(LETTERS[index]);
            letterDialog.setText(LETTERS[index]);
            letterDialog.setVisibility(VISIBLE);
        }
        invalidate();
        // Consuming every event keeps the move and up events coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
