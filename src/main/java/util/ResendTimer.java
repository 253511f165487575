package util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-down of the SMS code button: disabled with the seconds left while it runs, enabled again
 * with "重新获取" when it ends.
 */
public class ResendTimer extends CountDownTimer {

    private final TextView button;

    public ResendTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Set on every tick, so the button is disabled from the first tick on.
        button.setEnabled(false);
        // Whole seconds, rounded down: 59,600 ms left shows 59.
        button.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新获取");
    }
}
