// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its local store: the screen service's screens and current activity.
package app.model;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalStore extends MeasurementComponent {
    public final Object lock = new Object();
    public Activity currentActivity;
    public boolean inForeground;
    public boolean activityPaused;
    public volatile ScreenInfo currentScreen;
    public volatile ScreenInfo previousScreen;
    public volatile ScreenInfo pendingScreen;
    /** The screen last reported by a screen task. */
    public volatile ScreenInfo lastScreen;
    /** Each live activity's screen. */
    public final Map<Activity, ScreenInfo> screens = new ConcurrentHashMap<>();
    private long nextId = 1;

    /** The activity's screen, made (named after its class, reached from the current screen) on first use. */
    public ScreenInfo buildScreenInfo(Activity activity) {
        ScreenInfo screen = screens.get(activity);
        if (screen == null) {
            ScreenInfo from = currentScreen != null ? currentScreen : previousScreen;
            synchronized (lock) {
                screen = new ScreenInfo(nextId++, activity.getClass().getSimpleName(), from == null ? null : from.name);
            }
            screens.put(activity, screen);
        }
        return screen;
    }

    /** Makes screen the current one and starts its time. */
    public void recordScreenInfo(Activity activity, ScreenInfo screen, boolean force) {
        if (!force && screen == currentScreen) {
            return;
        }
        previousScreen = currentScreen;
        currentScreen = screen;
        screens.put(activity, screen);
        long now = SystemClock.elapsedRealtime();
        taskQueue().post(() -> start(now));
    }

    /** Brings back a recreated activity's screen from its saved state. */
    public void onCreated(Activity activity, Bundle savedInstanceState) {
        if (!((MeasurementConfig) config).features.isEnabled() || savedInstanceState == null) {
            return;
        }
        Bundle saved = savedInstanceState.getBundle("com.google.app_measurement.screen_service");
        if (saved == null) {
            return;
        }
        screens.put(activity, new ScreenInfo(saved.getLong("id"), saved.getString("name"), saved.getString("referrer_name")));
    }
}
