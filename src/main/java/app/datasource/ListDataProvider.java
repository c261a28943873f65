package app.datasource;

import java.util.ArrayList;

/**
 * Variant that hands its items back as an ArrayList.
 */
public interface ListDataProvider extends BaseDataProvider {
    ArrayList getItemList();
}
