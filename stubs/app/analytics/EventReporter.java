// Stand-in for the Flurry SDK's event logger (renamed internal): keeps the events logged, with their type, params and flags.
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * getInstance gives one shared reporter whose logEvent appends each event, with a copy of its
 * params, to events under that list's lock.
 */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    /** One logged event. */
    public static final class LoggedEvent {
        public final String name;
        public final int type;
        public final HashMap params;
        public final boolean timed;
        public final boolean internal;

        LoggedEvent(String name, int type, HashMap params, boolean timed, boolean internal) {
            this.name = name;
            this.type = type;
            this.params = params;
            this.timed = timed;
            this.internal = internal;
        }
    }

    public final List<LoggedEvent> events = new ArrayList<>();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public void logEvent(String name, int type, HashMap params, boolean timed, boolean internal) {
        synchronized (events) {
            events.add(new LoggedEvent(name, type, new HashMap(params), timed, internal));
        }
    }
}
