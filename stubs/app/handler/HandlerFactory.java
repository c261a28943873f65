// Stand-in for Glide's ModelLoaderFactory role of AbstractOperationHolder (renamed; the real interface's methods would bind every subclass): nothing calls it through this type.
package app.handler;

public interface HandlerFactory {
}
