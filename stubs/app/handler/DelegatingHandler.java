// Stand-in for the Glide model loaders that R8 merged into one class (renamed; kind picks which): it keeps the source it loads from.
package app.handler;

public final class DelegatingHandler implements RequestHandler {
    public final HandlerSource source;
    public final int kind;

    public DelegatingHandler(HandlerSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }
}
