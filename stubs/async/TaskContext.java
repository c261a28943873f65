// Stand-in for gms' Task (renamed async.TaskContext): a finished task, its result, and what runs after it.
package async;

import java.util.concurrent.Executor;

public class TaskContext {
    private final Object result;

    public TaskContext(Object result) {
        this.result = result;
    }

    public Object getResult() {
        return result;
    }

    /** Runs the continuation on the executor and gives a task with its result. */
    public TaskContext continueWith(Executor executor, TaskContinuation continuation) {
        Object[] next = new Object[1];
        executor.execute(() -> next[0] = continuation.then(this));
        return new TaskContext(next[0]);
    }
}
