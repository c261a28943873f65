// Stand-in for the Flurry SDK's task base (renamed internal): run() does the task's submit() unless a task overrides run().
package app.analytics;

public abstract class TaskBase implements Runnable {

    @Override
    public void run() {
        submit();
    }

    public void submit() {
    }
}
