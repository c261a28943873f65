// Stand-in for a Flurry SDK sender step (renamed internal): the stand-in Tracker keeps no queue, so there is nothing to move on to.
package app.analytics;

public final class TrackerTask implements Runnable {

    public final Tracker tracker;
    public final int kind;

    public TrackerTask(Tracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
