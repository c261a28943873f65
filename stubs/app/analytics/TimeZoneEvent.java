// Stand-in for the Flurry SDK's time zone frame (renamed internal).
package app.analytics;

public final class TimeZoneEvent extends EventBase {

    public final String timeZone;

    public TimeZoneEvent(String timeZone) {
        this.timeZone = timeZone;
    }
}
