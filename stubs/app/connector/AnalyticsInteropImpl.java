// Stand-in for Firebase's AnalyticsConnectorImpl (renamed internal): logs events for other Firebase SDKs through the measurement service.
package app.connector;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.f0_2;

public final class AnalyticsInteropImpl implements AnalyticsInterop {

    /** The measurement SDK the connector wraps. */
    public static final class Measurement {
        public final Object service;

        public Measurement(f0_2 service) {
            this.service = service;
        }
    }

    public final Measurement measurement;

    public AnalyticsInteropImpl(f0_2 service) {
        this.measurement = new Measurement(service);
    }

    public void logEvent(String origin, String name, Bundle params) {
        f0_2 service = (f0_2) measurement.service;
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        service.enqueue(() -> service.logEvent(origin, name, copy));
    }
}
