// Stand-in for the Flurry SDK's event frame (renamed internal).
package app.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import flags.FeatureFlags;

/**
 * Carries one event's fields as given; convertParams turns a params map into sanitized, truncated
 * string pairs and collects the original keys that come out empty.
 */
public final class EventPayload extends EventBase {

    public final String name;
    public final int id;
    public final int priority;
    public final HashMap params;
    public final HashMap entities;
    public final boolean immediate;
    public final boolean sampled;
    public final long startTime;
    public final long endTime;
    public final int kind;

    public EventPayload(String name, int id, int priority, HashMap params, HashMap entities, boolean immediate, boolean sampled,
            long startTime, long endTime, int kind) {
        this.name = name;
        this.id = id;
        this.priority = priority;
        this.params = params;
        this.entities = entities;
        this.immediate = immediate;
        this.sampled = sampled;
        this.startTime = startTime;
        this.endTime = endTime;
        this.kind = kind;
    }

    /** Keys and values as trimmed, length-limited strings; a key that ends up empty is dropped and listed in errors. */
    public static HashMap convertParams(HashMap params, ArrayList errors) {
        HashMap converted = new HashMap();
        for (Object item : params.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            String key = FeatureFlags.truncate(FeatureFlags.sanitize(String.valueOf(entry.getKey())));
            if (key.isEmpty()) {
                errors.add(entry.getKey());
                continue;
            }
            converted.put(key, FeatureFlags.truncate(FeatureFlags.sanitize(String.valueOf(entry.getValue()))));
        }
        return converted;
    }
}
