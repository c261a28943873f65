// Stand-in for a gms Tasks listener (renamed tasks.Task): run once its task completes.
package tasks;

public interface Task {
    void execute(TaskContext context);
}
