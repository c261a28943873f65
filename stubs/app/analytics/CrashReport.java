// Stand-in for the Flurry SDK's crash report frame (renamed internal).
package app.analytics;

import java.util.concurrent.atomic.AtomicInteger;

public final class CrashReport extends EventBase {

    /** Numbers the reports. */
    public static final AtomicInteger counter = new AtomicInteger();

    public final CrashEventData data;

    public CrashReport(CrashEventData data) {
        this.data = data;
    }
}
