package dzy.zjtech.cc.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts down once a second from the time given to setTime, shown as "HH:MM:SS", and stops at
 * 00:00:00.
 */
public class RushBuyCountDownTimerView extends TextView {
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Ticking stops by itself at zero; a later setTime does not restart it without start.
            if (secondsLeft > 0) {
                secondsLeft--;
                showTime();
                // Reposted each second until the count reaches zero.
                postDelayed(this, 1000);
            }
        }
    };

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(int hour, int minute, int second) {
        // Long arithmetic keeps large hour values from overflowing int.
        secondsLeft = hour * 3600L + minute * 60L + second;
        showTime();
    }

    /**
     * Starts counting; a second start restarts the ticking rather than adding another one.
     */
    public void start() {
        // Removing the pending tick first keeps one chain of ticks at most.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    private void showTime() {
        // For example 3725 seconds shows "01:02:05"; %02d is a minimum width, so 100 hours shows
        // "100:00:00".
        setText(String.format(Locale.US, "%02d:%02d:%02d",
                secondsLeft / 3600, secondsLeft % 3600 / 60, secondsLeft % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops ticking once the view leaves the window.
        removeCallbacks(tick);
    }
}
