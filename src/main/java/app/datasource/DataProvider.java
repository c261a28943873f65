package app.datasource;

import app.names.QualifiedName;
import app.reflect.JavaAnnotation;

import java.util.Collection;

/**
 * Provider keyed by QualifiedName. getItems returns its items as a Collection.
 */
public interface DataProvider extends BaseDataProvider {
    JavaAnnotation findAnnotation(QualifiedName key);

    Collection getItems();
}
