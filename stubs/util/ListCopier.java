// Stand-in for Glide's Util.getSnapshot (renamed ListCopier): a copy of a collection to iterate while it may change.
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListCopier {
    private ListCopier() {
    }

    public static <T> List<T> snapshot(Collection<T> other) {
        List<T> result = new ArrayList<>(other.size());
        for (T item : other) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
