// Stand-in for a kotlin-reflect descriptor key (renamed internal) that AbstractOperationHolder's lookups take.
package app.descriptor;

public interface DescriptorId {
}
