// Stand-in for the Flurry SDK's key and value frame (renamed internal).
package app.analytics;

import java.util.List;

public final class KeyValueEvent extends EventBase {

    public final String key;
    public final Object value;

    public KeyValueEvent(String key, List<String> values) {
        this.key = key;
        this.value = values;
    }

    public KeyValueEvent(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
