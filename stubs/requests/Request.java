// Stand-in for a library request (renamed internal) handed to loading.Loader; nothing calls it through this type.
package requests;

public interface Request {
}
