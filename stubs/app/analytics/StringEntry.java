// Stand-in for a Flurry SDK stored record (renamed internal): one string, as AnalyticsAdapter's default kind streams it.
package app.analytics;

public final class StringEntry {
    public String value;
}
