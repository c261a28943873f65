// Stand-in for a Firebase measurement task (renamed internal): ends the time on a screen being left, at pause.
package app.model;

public final class ScreenTimeTask implements Runnable {
    private final LocalStore store;
    private final ScreenInfo screen;
    private final long elapsedRealtime;
    private final int mode;

    public ScreenTimeTask(LocalStore store, ScreenInfo screen, long elapsedRealtime, int mode) {
        this.store = store;
        this.screen = screen;
        this.elapsedRealtime = elapsedRealtime;
        this.mode = mode;
    }

    @Override
    public void run() {
        store.stop(elapsedRealtime);
        store.lastScreen = screen;
    }
}
