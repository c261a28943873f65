// Stand-in for androidx's SafeIterableMap: an insertion-ordered map that knows its live iterators.
package collections;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class SafeIterableMap extends LinkedHashMap<Object, Object> {
    /** The iterators running over this map. */
    public final Map<Object, Boolean> iterators = new WeakHashMap<>();
}
