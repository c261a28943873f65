// R8's throw helper for a call on a type that nothing implements: here the fast scroller's scroll callbacks (RecyclerViewScrollListener.ScrollerListener of ccp's recyclerviewfastscroll).
package app.fastscroll;

import java.util.Iterator;

public final class ScrollerCallbacks {
    private ScrollerCallbacks() {
    }

    /** The exception for the next callback, which no class can be. */
    public static RuntimeException cannotCall(Iterator<?> callbacks) {
        return new IllegalStateException("No scroll callback can be called: " + callbacks.next());
    }
}
