// Stand-in for a Firebase measurement internal, the configuration content loader: a content provider's values, cached until its content observer drops them.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ConfigurationContentLoader {
    /** Guards cachedValues. */
    public final Object lock = new Object();
    /** The cached values; null until loaded again. */
    public volatile Map<String, String> cachedValues;
    /** Run when the cache is dropped. */
    public Runnable onCacheDropped;
    /** Listeners told of a change. */
    public final List<Object> listeners = new ArrayList<>();
}
