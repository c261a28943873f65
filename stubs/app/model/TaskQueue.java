// Stand-in for Firebase measurement's worker (renamed internal): runs posted tasks one at a time, in order, off the main thread.
package app.model;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskQueue {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        // A daemon, so a queue left with nothing to do never holds the process open.
        Thread thread = new Thread(task, "measurement-worker");
        thread.setDaemon(true);
        return thread;
    });

    public void post(Runnable task) {
        worker.execute(task);
    }
}
