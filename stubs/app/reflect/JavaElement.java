// Stand-in for kotlin-reflect's JavaElement: marks an element of the reflected Java model.
package app.reflect;

public interface JavaElement {
}
