// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its session store: the SDK's entry point for lifecycle callbacks.
package app.model;

import android.net.Uri;

public class AppMeasurementHost extends MeasurementComponent {
    private final MeasurementLogger logger = new MeasurementLogger();
    /** The last launch referrer kept by ReferrerTask. */
    public Uri referrerUri;
    public String referrerSource;
    public String referrer;

    public MeasurementLogger logger() {
        return logger;
    }

    /** Makes sure the container's worker is there before tasks are posted to it. */
    public void prepare() {
        taskQueue();
    }

    public LocalStore screenStore() {
        LocalStore store = ((MeasurementConfig) config).localStore;
        MeasurementConfig.checkInitialized(store);
        return store;
    }

    public RemoteStore remoteStore() {
        RemoteStore store = ((MeasurementConfig) config).remoteStore;
        MeasurementConfig.checkInitialized(store);
        return store;
    }
}
