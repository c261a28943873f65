// Stand-in for Firebase datatransport's Uploader: workScheduler plans the next upload attempt.
package datatransport;

public final class Uploader {
    /** Plans an upload of a transport context's events. */
    public interface Scheduler {
        void schedule(TransportContext transportContext, int attempt, boolean force);
    }

    public final Scheduler workScheduler;

    public Uploader(Scheduler scheduler) {
        this.workScheduler = scheduler;
    }
}
