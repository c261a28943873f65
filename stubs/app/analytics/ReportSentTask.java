// Stand-in for a Flurry SDK upload outcome (renamed internal): the report was sent.
package app.analytics;

public final class ReportSentTask implements Runnable {

    public final Tracker tracker;
    public final int code;
    public final String reportKey;
    public final String reportName;

    public ReportSentTask(Tracker tracker, int code, String reportKey, String reportName) {
        this.tracker = tracker;
        this.code = code;
        this.reportKey = reportKey;
        this.reportName = reportName;
    }

    @Override
    public void run() {
        tracker.sent.add(reportKey);
    }
}
