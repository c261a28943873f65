// Stand-in for the Flurry SDK's context check (renamed internal).
package app.analytics;

import core.AppHolder;

public final class ContextUtil {

    public static void ensureInitialized() {
        if (AppHolder.context == null) {
            throw new IllegalStateException("Flurry is not initialized");
        }
    }
}
