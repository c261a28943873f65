// Stand-in for kotlin-reflect's JavaElement (renamed internal): marks an element of the reflected Java model.
package app.datasource;

public interface BaseDataProvider {
}
