// Stand-in for the Flurry SDK's lifecycle profilers list (renamed internal): the entries LifecycleTracker kind 0 walks on each callback.
package app.analytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ProfilingList {
    public final List<ProfilingEntry> entries = new CopyOnWriteArrayList<>();
}
