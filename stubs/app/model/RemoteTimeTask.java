// Stand-in for a Firebase measurement task (renamed internal): mode 1 starts the remote store's active stretch at resume, mode 0 ends it at pause.
package app.model;

public final class RemoteTimeTask implements Runnable {
    private final RemoteStore store;
    private final long elapsedRealtime;
    private final int mode;

    public RemoteTimeTask(RemoteStore store, long elapsedRealtime, int mode) {
        this.store = store;
        this.elapsedRealtime = elapsedRealtime;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 1) {
            store.start(elapsedRealtime);
        } else {
            store.stop(elapsedRealtime);
        }
    }
}
