// Stand-in for a kotlin-reflect descriptor name (renamed internal) that AbstractOperationHolder's session events take.
package app.descriptor;

public interface DescriptorName {
}
