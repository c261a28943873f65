// Stand-in for a library role (renamed internal) of CompositeHelper: empties a list it was handed.
package app.core;

public interface Creator {
    void clearList(Object item);
}
