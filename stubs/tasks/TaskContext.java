// Stand-in for gms' Task (renamed tasks.TaskContext): the completed task handed to its listeners.
package tasks;

public class TaskContext {
    public final Object result;

    public TaskContext(Object result) {
        this.result = result;
    }
}
