/*
 * A raw Future that can also be given a Runnable to run on a chosen Executor.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ExecutingFuture extends Future {
   void execute(Runnable runnable, Executor executor);
}
