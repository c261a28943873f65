// Stand-in for the Flurry SDK's location data (renamed internal).
package app.analytics;

/**
 * Holds two provider flags and a location, and toString prints all three.
 */
public final class LocationEvent {

    public final boolean gpsEnabled;
    public final boolean networkEnabled;
    public final Object location;

    public LocationEvent(boolean gpsEnabled, boolean networkEnabled, Object location) {
        this.gpsEnabled = gpsEnabled;
        this.networkEnabled = networkEnabled;
        this.location = location;
    }

    @Override
    public String toString() {
        return "{gps=" + gpsEnabled + ", network=" + networkEnabled + ", location=" + location + "}";
    }
}
