// Stand-in for a library result (renamed internal) that AbstractOperationHolder.onBatchResult ignores.
package app.batch;

public interface BatchResult {
}
