// Stand-in for gms' Task (renamed tasks.TaskContext): the completed task handed to its listeners.
package tasks;

public class TaskContext {
    public final Object result;
    /** Set when the task failed instead of producing its result. */
    public Exception exception;

    public TaskContext(Object result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }
}
