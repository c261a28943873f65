// Stand-in for the Flurry SDK's core (renamed internal): the start flag and the worker that runs its tasks.
package flurry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FlurryCore {

    public static final AtomicBoolean initialized = new AtomicBoolean();

    private static ExecutorService worker;

    /** One background thread, so tasks run in the order they are submitted. */
    public static synchronized ExecutorService getWorker() {
        if (worker == null) {
            worker = Executors.newSingleThreadExecutor(runnable -> {
                Thread thread = new Thread(runnable, "FlurryWorker");
                thread.setDaemon(true);
                return thread;
            });
        }
        return worker;
    }
}
