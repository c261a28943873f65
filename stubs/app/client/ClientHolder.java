// Stand-in for a kotlin-reflect holder (renamed internal) that AbstractCollectionBase's client form keeps.
package app.client;

public interface ClientHolder {
}
