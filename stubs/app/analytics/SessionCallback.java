// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Callback (renamed internal): the database version a helper opens with.
package app.analytics;

public class SessionCallback {
    public final int version;

    public SessionCallback(int version) {
        this.version = version;
    }
}
