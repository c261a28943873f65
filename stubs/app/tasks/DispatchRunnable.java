// Stand-in for a Firebase SDK runnable (renamed internal): kind 15 logs a notification-open intent's analytics.
package app.tasks;

import android.content.Intent;

import app.analytics.LifecycleTracker;

public final class DispatchRunnable implements Runnable {
    private final LifecycleTracker tracker;
    private final int kind;
    private final Intent intent;

    public DispatchRunnable(LifecycleTracker tracker, int kind, Intent intent) {
        this.tracker = tracker;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public void run() {
        if (kind == 15) {
            LifecycleTracker.logNotificationAnalytics(intent);
        }
    }
}
