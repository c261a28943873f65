// Stand-in for DataTransport's Transformer to bytes (renamed ByteTransformer).
package transformers;

public interface ByteTransformer {
    Object apply(Object input);
}
