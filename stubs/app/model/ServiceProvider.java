// Stand-in for a Firebase measurement component role (renamed internal) of AbstractOperationHolder; nothing calls it through this type.
package app.model;

public interface ServiceProvider {
}
