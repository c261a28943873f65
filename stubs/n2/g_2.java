// Stand-in for Firebase datatransport's Uploader (renamed g_2): d is the scheduler that plans the next upload attempt.
package n2;

import h2.j_2;

public final class g_2 {
    /** Plans an upload of a transport context's events. */
    public interface Scheduler {
        void a(j_2 transportContext, int attempt, boolean force);
    }

    public final Scheduler d;

    public g_2(Scheduler scheduler) {
        this.d = scheduler;
    }
}
