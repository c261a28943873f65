// Stand-in for gms' Continuation (renamed tasks.TaskCallback): runs when a task completes.
package tasks;

public interface TaskCallback {
    Object onSettingsFetched(TaskContext task);
}
