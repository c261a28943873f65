/*
 * Gives subclasses typed access to the MeasurementConfig held in the inherited wrapped field. The
 * three getters read the session, local and remote stores from it, and dispatchEvent runs the
 * config's synchronizer. Nothing is cached; each call reads the config's current field.
 */
package app.model;

import app.outcomes.AbstractOperationHolder;

/**
 * Every getter fails fast instead of returning null. wrapped is cast to MeasurementConfig, so it
 * must be the config given to the constructor.
 */
public abstract class BaseController extends AbstractOperationHolder {
    public BaseController(MeasurementConfig measurementConfig) {
        super(measurementConfig);
    }

    @Override
    public final void dispatchEvent() {
        // The synchronizer is read on every call, so one set on the config after construction is
        // picked up.
        Synchronizer synchronizer = ((MeasurementConfig) wrapped).synchronizer;
        MeasurementConfig.checkInitialized(synchronizer);
        synchronizer.synchronize();
    }

    public final AppMeasurementHost getSessionStore() {
        AppMeasurementHost appMeasurementHost = ((MeasurementConfig) wrapped).sessionStore;
        MeasurementConfig.requireNonNull(appMeasurementHost);
        return appMeasurementHost;
    }

    public final LocalStore getLocalStore() {
        LocalStore localStore = ((MeasurementConfig) wrapped).localStore;
        MeasurementConfig.requireNonNull(localStore);
        return localStore;
    }

    public final RemoteStore getRemoteStore() {
        RemoteStore remoteStore = ((MeasurementConfig) wrapped).remoteStore;
        MeasurementConfig.requireNonNull(remoteStore);
        return remoteStore;
    }
}
