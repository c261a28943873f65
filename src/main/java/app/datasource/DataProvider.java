package app.datasource;

import app.lookup.LookupKey;
import app.reflect.JavaAnnotation;

import java.util.Collection;

/**
 * Provider keyed by LookupKey. getItems returns its items as a Collection.
 */
public interface DataProvider extends BaseDataProvider {
    JavaAnnotation createRequest(LookupKey key);

    Collection getItems();
}
