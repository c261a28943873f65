// Stand-in for what a kotlin-reflect key lookup (renamed internal) finds; AbstractOperationHolder finds none.
package app.listen;

public interface KeyResult {
}
