package app.quaronia.ui;

/**
 * Wraps exactly one dispatcher. The final field means the wrapped dispatcher never changes.
 */
public final class DispatcherHolder {
    public final ActionDispatcher dispatcher;

    public DispatcherHolder(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
