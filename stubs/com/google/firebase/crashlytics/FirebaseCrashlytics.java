// Stand-in for Firebase Crashlytics: reports nothing; keeps the user id and the log lines it is given, for a run to read back.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseCrashlytics {
    private static FirebaseCrashlytics instance;

    public volatile String userId;
    /** Log lines, oldest first. */
    public final List<String> logs = new ArrayList<>();

    private FirebaseCrashlytics() {
    }

    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public void setUserId(String identifier) {
        userId = identifier;
    }

    public void log(String message) {
        synchronized (logs) {
            logs.add(message);
        }
    }
}
