// Stand-in for a Flurry SDK upload outcome (renamed internal): the report failed.
package app.analytics;

public final class TrackerKeyTask implements Runnable {

    public final Tracker tracker;
    public final int kind;
    public final String reportKey;

    public TrackerKeyTask(Tracker tracker, int kind, String reportKey) {
        this.tracker = tracker;
        this.kind = kind;
        this.reportKey = reportKey;
    }

    @Override
    public void run() {
        tracker.failed.add(reportKey);
    }
}
