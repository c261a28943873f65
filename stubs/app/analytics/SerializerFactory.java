// Stand-in for a Flurry SDK serializer factory (renamed internal): the Serializer for a stored record version.
package app.analytics;

public interface SerializerFactory {
    Serializer createSerializer(int version);
}
