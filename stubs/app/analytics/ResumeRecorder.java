// Stand-in for the Flurry SDK's performance recorder (renamed internal): notes the time and memory at an activity's milestones under the keys given.
package app.analytics;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;

import java.util.HashMap;

public final class ResumeRecorder {
    /** When the recorder was made; times are measured from here. */
    public final long startMillis = SystemClock.elapsedRealtime();
    /** The last values noted, by key. */
    public final HashMap<String, Long> values = new HashMap<>();

    public static void record(ResumeRecorder recorder, Activity activity, String timeKey, String runtimeMemoryKey, String systemMemoryKey) {
        Runtime runtime = Runtime.getRuntime();
        long runtimeUsed = runtime.totalMemory() - runtime.freeMemory();
        long systemAvailable = -1;
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(info);
            systemAvailable = info.availMem;
        }
        synchronized (recorder.values) {
            recorder.values.put(timeKey, SystemClock.elapsedRealtime() - recorder.startMillis);
            recorder.values.put(runtimeMemoryKey, runtimeUsed);
            recorder.values.put(systemMemoryKey, systemAvailable);
        }
    }
}
