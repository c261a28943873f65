// Stand-in for the Flurry SDK's screen record (renamed internal): a screen, the one before it and its timing.
package app.analytics;

import java.util.HashMap;

public final class ScreenSnapshot {

    public final String name;
    public long elapsedMs;
    public boolean tracked = true;
    public final long startNanos = System.nanoTime();
    public final HashMap params = new HashMap();

    public ScreenSnapshot(String name, String previous) {
        this.name = name;
        params.put("fl.current.screen", name);
        params.put("fl.previous.screen", previous);
    }
}
