// Stand-in for Glide's MultiModelLoaderFactory (renamed) that a loader factory is built with.
package app.handler;

public interface HandlerRequest {
}
