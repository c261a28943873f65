// Stand-in for a Flurry SDK holder (renamed internal, no layout binding): an owner and a handler.
package binding;

public final class HandlerHolder {

    public final Object owner;
    public Object handler;

    public HandlerHolder(Object owner) {
        this.owner = owner;
    }
}
