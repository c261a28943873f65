// Stand-in for a Flurry SDK holder (renamed internal, no layout binding): an owner and a handler.
package binding;

public final class EmptyStateBinding {

    public final Object owner;
    public Object handler;

    public EmptyStateBinding(Object owner) {
        this.owner = owner;
    }
}
