/*
 * Interface for elements that expose their items as an ArrayList.
 */
package app.datasource;

import app.reflect.JavaElement;

import java.util.ArrayList;

public interface ListDataProvider extends JavaElement {
    ArrayList getItemList();
}
