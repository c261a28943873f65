// Stand-in for DataTransport's Transformer: turns a value into the payload sent.
package transform;

public interface Transformer {
    Object apply(Object value);
}
