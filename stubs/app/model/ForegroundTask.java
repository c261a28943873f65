// Stand-in for a Firebase measurement task (renamed internal): mode 0 starts a component's active stretch at resume, mode 1 ends it at pause.
package app.model;

public final class ForegroundTask implements Runnable {
    private final MeasurementComponent component;
    private final long elapsedRealtime;
    private final int mode;

    public ForegroundTask(MeasurementComponent component, long elapsedRealtime, int mode) {
        this.component = component;
        this.elapsedRealtime = elapsedRealtime;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            component.start(elapsedRealtime);
        } else {
            component.stop(elapsedRealtime);
        }
    }
}
