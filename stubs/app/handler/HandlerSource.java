// Stand-in for the source a Glide model loader (renamed) reads from, as AbstractOperationHolder wraps it.
package app.handler;

public interface HandlerSource {
}
