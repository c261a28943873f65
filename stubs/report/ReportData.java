// Stand-in for the Flurry SDK's analytics report record (renamed internal).
package report;

public final class ReportData {

    public Object tracker;
    public Object reportKey;
    public Object url;
    public Object reportName;
}
