// Part of the pull-to-refresh stand-ins in stubs/ (com.andview.refreshview.XRefreshView and
// com.chanven.lib.cptr.PtrFrameLayout), written for this project: what the two share, the pull-down
// gesture over their content, their "正在刷新..." header and the search for the list they hold.
// A pull follows the finger at half its distance and jumps back on release; released past 60dp,
// it asks for a refresh.
package pull;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

public class PullGesture {

    /** What the gesture asks of the view it serves. */
    public interface Host {
        /** Whether a pull may start now. */
        boolean canPull();

        /** The content was let go far enough down. */
        void onPulled();
    }

    /** Shown while a refresh runs; the host adds it, refreshDistance high. */
    public final TextView header;
    public final int refreshDistance;
    private final int touchSlop;
    private final Host host;
    private float downY;
    private boolean dragging;

    public PullGesture(Context context, Host host) {
        this.host = host;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        header = new TextView(context);
        header.setText("正在刷新...");
        header.setTextColor(Color.GRAY);
        header.setGravity(Gravity.CENTER);
        header.setVisibility(View.GONE);
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && host.canPull()) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    public boolean onTouchEvent(MotionEvent ev, View content) {
        float pulled = Math.max(0, (ev.getY() - downY) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return host.canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && host.canPull()) {
                    dragging = true;
                }
                if (dragging) {
                    content.setTranslationY(pulled);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // The content snaps back at once; the libraries scroll it back over a short
                    // animation.
                    content.setTranslationY(0);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && pulled >= refreshDistance) {
                        host.onPulled();
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    /** The view itself or the first view under it that is one of the kinds, or null. */
    public static View find(View view, Class<?>... kinds) {
        for (Class<?> kind : kinds) {
            if (kind.isInstance(view)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), kinds);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
