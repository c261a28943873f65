package app.ui;

import com.obvezo.salesdialer.ui.dialer.DialerActivity;

/**
 * A step the dialer screen runs a moment after it marked the session aborted (kind 4): the screen
 * is closed once the request has had time to go out.
 */
public final class DelayedAction implements Runnable {
    public final DialerActivity activity;
    public final int kind;

    public DelayedAction(DialerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
