// Stand-in for Firebase components' Deferred that Crashlytics waits on for its native (NDK) crash component: no native component exists here, so listeners wait.
package providers;

import java.util.ArrayList;
import java.util.List;

public final class Deferred {
    /** Hears the component once it is available. */
    public interface Listener {
        void onAvailable(Object component);
    }

    /** Listeners still waiting, oldest first. */
    public final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }
}
