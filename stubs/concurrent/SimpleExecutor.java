// Stand-in for Firebase Messaging's direct executor (renamed SimpleExecutor): runs each task on the calling thread.
package concurrent;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public SimpleExecutor(int unused) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
