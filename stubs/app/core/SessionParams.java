// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.Configuration (renamed internal): what a database helper is opened with.
package app.core;

public final class SessionParams {
    public Object context;
    public Object name;
    public Object config;
    public boolean persistent;
}
