// Stand-in for DataTransport's payload Transformer (renamed PayloadTransformer).
package transport;

public interface PayloadTransformer {
    Object apply(Object input);
}
