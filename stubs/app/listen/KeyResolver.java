// Stand-in for a kotlin-reflect resolver role (renamed internal) of AbstractOperationHolder; nothing calls it through this type.
package app.listen;

public interface KeyResolver {
}
