// Stand-in for Firebase measurement's log levels (renamed internal): one level of the SDK's log.
package app.model;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(Throwable error, String message) {
        Log.println(priority, "FA", message + ": " + error);
    }
}
