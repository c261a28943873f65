/*
 * Contract for writing an object to an OutputStream and reading one back from an InputStream.
 */
package app.analytics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Serializer {

    public abstract void writeTo(OutputStream output, Object data) throws IOException;

    public abstract Object readFrom(InputStream inputstream) throws IOException;
}
