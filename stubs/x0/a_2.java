// R8's throw helper (renamed) for a call on a type that nothing implements: here the fast scroller's scroll callbacks (RecyclerViewScrollListener.ScrollerListener of ccp's recyclerviewfastscroll).
package x0;

import java.util.Iterator;

public final class a_2 {
    private a_2() {
    }

    /** The exception for the next callback, which no class can be. */
    public static RuntimeException j(Iterator<?> callbacks) {
        return new IllegalStateException("No scroll callback can be called: " + callbacks.next());
    }
}
