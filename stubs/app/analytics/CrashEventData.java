// Stand-in for the Flurry SDK's crash report data (renamed internal).
package app.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds a crash report: the constructor stores each of its thirteen arguments unchanged in the
 * public final field of the same name.
 */
public final class CrashEventData {

    public final int id;
    public final String type;
    public final long timestamp;
    public final String sessionId;
    public final String message;
    public final String trace;
    public final int severity;
    public final int source;
    public final HashMap params;
    public final Map customData;
    public final List frames;
    public final String first;
    public final String second;

    public CrashEventData(int id, String type, long timestamp, String sessionId, String message, String trace, int severity, int source,
            HashMap params, Map customData, List frames, String first, String second) {
        this.id = id;
        this.type = type;
        this.timestamp = timestamp;
        this.sessionId = sessionId;
        this.message = message;
        this.trace = trace;
        this.severity = severity;
        this.source = source;
        this.params = params;
        this.customData = customData;
        this.frames = frames;
        this.first = first;
        this.second = second;
    }
}
