// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection: a block run under the event store's lock.
package datatransport;

public interface CriticalSection {
    Object execute();
}
