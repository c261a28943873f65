/*
 * Mutable timing state that LifecycleTracker's kind 0 callbacks update: nanoTime stamps, the
 * started-activity count and snapshots keyed by activity.
 */
package app.analytics;

import java.util.HashMap;

public final class ScreenTimingTracker {

  public static ScreenTimingTracker instance;

  public long lastTickNanos;
  public long backgroundNanos;
  public ProfilingEntry sessionOwner;
  public ScreenSnapshot currentScreen;
  public boolean enabled;
  public int activeCount;
  public boolean configChanging;
  public HashMap screenMap;
}
