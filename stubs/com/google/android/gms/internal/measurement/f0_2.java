// Stand-in for the Firebase measurement SDK's service (renamed f0_2): runs its calls in order on one worker and keeps the user properties and events they set.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class f0_2 {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        // A daemon, so a queue left with nothing to do never holds the process open.
        Thread thread = new Thread(task, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });
    /** User properties by name. */
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    /** Logged events, as origin, name and params. */
    public final List<Object[]> events = new ArrayList<>();

    /** Queues a call on the service's worker. */
    public void enqueue(Runnable call) {
        worker.execute(call);
    }

    public void logEvent(String origin, String name, Bundle params) {
        synchronized (events) {
            events.add(new Object[] {origin, name, params});
        }
    }
}
