// Stand-in for Glide's ModelLoader (renamed): what AbstractOperationHolder.createHandler builds.
package app.handler;

public interface RequestHandler {
}
