// Stand-in for a Flurry SDK upload outcome (renamed internal): logs a reply other than 200.
package app.analytics;

import android.util.Log;

import flurry.FlurryLog;
import report.ReportData;

public final class ResponseCodeTask implements Runnable {

    public final ReportData report;
    public final int code;
    public final String response;

    public ResponseCodeTask(ReportData report, int code, String response) {
        this.report = report;
        this.code = code;
        this.response = response;
    }

    @Override
    public void run() {
        FlurryLog.log(Log.WARN, "Analytics report " + report.reportName + " answered " + code);
    }
}
