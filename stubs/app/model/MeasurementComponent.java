// Stand-in for Firebase measurement's component base (renamed internal): its container and worker, and the time it has been active.
package app.model;

public class MeasurementComponent {
    /** The MeasurementConfig it belongs to. */
    public Object config;
    /** elapsedRealtime when the current active stretch began; 0 while inactive. */
    public long activeSince;
    /** Total milliseconds of finished active stretches. */
    public long activeMillis;

    public TaskQueue taskQueue() {
        return ((MeasurementConfig) config).taskQueue();
    }

    void start(long elapsedRealtime) {
        activeSince = elapsedRealtime;
    }

    void stop(long elapsedRealtime) {
        if (activeSince != 0) {
            activeMillis += elapsedRealtime - activeSince;
            activeSince = 0;
        }
    }
}
