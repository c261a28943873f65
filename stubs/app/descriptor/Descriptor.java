// Stand-in for a kotlin-reflect descriptor (renamed internal) that AbstractCollectionBase's client form names in toString.
package app.descriptor;

public interface Descriptor {
}
