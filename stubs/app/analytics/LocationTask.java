// Stand-in for the Flurry SDK's location frame (renamed internal).
package app.analytics;

public final class LocationTask extends EventBase {

    public final boolean gpsEnabled;
    public final boolean networkEnabled;
    public final Object location;

    public LocationTask(boolean gpsEnabled, boolean networkEnabled, Object location) {
        this.gpsEnabled = gpsEnabled;
        this.networkEnabled = networkEnabled;
        this.location = location;
    }
}
