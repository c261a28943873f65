// Stand-in for gms' Continuation (renamed TaskContinuation): turns a finished task into the next result.
package async;

public interface TaskContinuation {
    Object then(TaskContext task);
}
