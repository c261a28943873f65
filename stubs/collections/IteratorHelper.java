// Stand-in for androidx's SafeIterableMap iterator (renamed IteratorHelper): walks a copy of the entries, so the map may change meanwhile.
package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class IteratorHelper implements Iterator<Map.Entry<Object, Object>> {
    private final Iterator<Map.Entry<Object, Object>> entries;

    public IteratorHelper(SafeIterableMap map) {
        List<Map.Entry<Object, Object>> copy = new ArrayList<>(map.entrySet());
        this.entries = copy.iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Map.Entry<Object, Object> next() {
        return entries.next();
    }
}
