// Stand-in for a kotlin-reflect context (renamed internal) that AbstractCollectionBase's client form keeps.
package app.mapping;

public interface MappingContext {
}
