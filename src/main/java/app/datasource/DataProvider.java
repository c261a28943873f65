package app.datasource;

import app.names.QualifiedName;
import app.reflect.JavaAnnotation;
import app.reflect.JavaElement;

import java.util.Collection;

/**
 * Provider keyed by QualifiedName. getItems returns its items as a Collection.
 */
public interface DataProvider extends JavaElement {
    JavaAnnotation findAnnotation(QualifiedName key);

    Collection getItems();
}
