// Stand-in for a Flurry SDK provider (renamed internal) that StateChangeTask updates: holds a state and hands it to its subscribers.
package app.analytics;

public final class SessionStateProvider extends TaskBase2 {

    public final SessionState state = new SessionState();

    public void post(Runnable task) {
        runTask(task);
    }
}
