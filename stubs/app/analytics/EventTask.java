// Stand-in for the Flurry SDK's event submission (renamed internal).
package app.analytics;

import java.util.concurrent.atomic.AtomicInteger;

public final class EventTask {

    /** Numbers the events. */
    public static final AtomicInteger counter = new AtomicInteger();

    public final EventPayload event;

    public EventTask(EventPayload event) {
        this.event = event;
    }
}
