// Stand-in for a kotlin-reflect source (renamed internal) that AbstractCollectionBase's client form keeps.
package app.client;

public interface ClientSource {
}
