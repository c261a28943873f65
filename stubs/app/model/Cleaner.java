// Stand-in for a Crashlytics log-store role (renamed internal) that AnalyticsAdapter fills: drops what it holds.
package app.model;

public interface Cleaner {
    void clear();
}
