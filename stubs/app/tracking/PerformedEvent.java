// Stand-in for a library event (renamed internal) that AbstractOperationHolder's kind 7 queues, at most 20.
package app.tracking;

public interface PerformedEvent {
}
