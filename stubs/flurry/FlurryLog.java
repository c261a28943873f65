// Stand-in for the Flurry SDK's logger (renamed internal; FrameObserver's DebugLog and EventRecord's ViewBindings are the same one).
package flurry;

import android.util.Log;

public final class FlurryLog {

    public static boolean logEnabled = true;
    /** Lowest android.util.Log priority that is printed. */
    public static int logLevel = Log.WARN;

    public static synchronized void log(int priority, String message) {
        if (logEnabled && priority >= logLevel) {
            Log.println(priority, "FlurryAgent", message);
        }
    }
}
