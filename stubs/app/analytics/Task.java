// Stand-in for the Flurry SDK's task base (renamed internal) that InstantAppCheckTask extends.
package app.analytics;

public abstract class Task implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
