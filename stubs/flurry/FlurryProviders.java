// Stand-in for the Flurry SDK's provider registry (renamed internal): the data sources that App subscribes the observers to.
package flurry;

import android.content.Context;
import android.location.LocationManager;

import app.analytics.LocationEvent;
import app.analytics.TaskBase2;
import core.AppHolder;

public final class FlurryProviders {

    /** Set by FlurryBootstrap.prepare(); null before. */
    static FlurryProviders instance;

    public final LocationProvider locationProvider = new LocationProvider();
    public final TaskBase2 sessionProvider = new TaskBase2();
    public final TaskBase2 appStateProvider = new TaskBase2();
    public final TaskBase2 networkProvider = new TaskBase2();
    public final TaskBase2 deviceProvider = new TaskBase2();
    public final ReportingProvider reportingProvider = new ReportingProvider();
    public final TaskBase2 idProvider = new TaskBase2();
    public final TaskBase2 localeProvider = new TaskBase2();
    public final ConfigProvider configProvider = new ConfigProvider();
    public final TaskBase2 timezoneProvider = new TaskBase2();
    public final TaskBase2 privacyProvider = new TaskBase2();
    public final TaskBase2 propertiesProvider = new TaskBase2();
    public final TaskBase2 userProvider = new TaskBase2();
    public final TaskBase2 consentProvider = new TaskBase2();
    public final TaskBase2 dataProvider = new TaskBase2();

    public static synchronized FlurryProviders getInstance() {
        return instance;
    }

    /** Hands out the state of the device's location providers; the location itself only when reporting is on. */
    public static final class LocationProvider extends TaskBase2 {

        public boolean reportLocation = true;

        @Override
        public void refresh() {
            Context context = AppHolder.context;
            LocationManager manager = context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (manager == null) {
                return;
            }
            boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            Object location = null;
            if (reportLocation) {
                try {
                    location = manager.getLastKnownLocation(gps ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER);
                } catch (SecurityException e) {
                    location = null;
                }
            }
            publish(new LocationEvent(gps, network, location));
        }
    }

    /** Hands error reports on only once enabled. */
    public static final class ReportingProvider extends TaskBase2 {

        public boolean enabled;

        @Override
        public void publish(Object data) {
            if (enabled) {
                super.publish(data);
            }
        }
    }

    /** Remote configuration: no Flurry server here, so starting only marks it started. */
    public static final class ConfigProvider extends TaskBase2 {

        public boolean started;

        public void start() {
            started = true;
        }
    }
}
