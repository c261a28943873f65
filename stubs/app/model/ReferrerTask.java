// Stand-in for a Firebase measurement task (renamed internal): keeps a launch's referrer on the measurement host.
package app.model;

import android.net.Uri;

import app.analytics.LifecycleTracker;

public final class ReferrerTask implements Runnable {
    private final LifecycleTracker tracker;
    private final boolean firstLaunch;
    private final Uri uri;
    private final String source;
    private final String referrer;

    public ReferrerTask(LifecycleTracker tracker, boolean firstLaunch, Uri uri, String source, String referrer) {
        this.tracker = tracker;
        this.firstLaunch = firstLaunch;
        this.uri = uri;
        this.source = source;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        AppMeasurementHost host = (AppMeasurementHost) tracker.target;
        // A recreated activity brings back a referrer already kept.
        if (!firstLaunch) {
            return;
        }
        host.referrerUri = uri;
        host.referrerSource = source;
        host.referrer = referrer;
    }
}
