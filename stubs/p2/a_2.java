// Stand-in for Firebase datatransport's SynchronizationGuard.CriticalSection (renamed a_2): a block run under the event store's lock.
package p2;

public interface a_2 {
    Object d();
}
