// Stand-in for a Firebase measurement internal (renamed B1): a content provider's values, cached until its content observer drops them.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class B1 {
    /** Guards w. */
    public final Object v = new Object();
    /** The cached values; null until loaded again. */
    public volatile Map<String, String> w;
    /** Run when the cache is dropped. */
    public Runnable t;
    /** Listeners told of a change. */
    public final List<Object> x = new ArrayList<>();
}
