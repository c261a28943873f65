// Stand-in for the Flurry SDK's serializer input (renamed internal): a DataInputStream whose close leaves the caller's stream open.
package app.analytics;

import java.io.DataInputStream;
import java.io.InputStream;

public final class TypedDataInput extends DataInputStream {
    public final int kind;

    public TypedDataInput(InputStream in, int kind) {
        super(in);
        this.kind = kind;
    }

    // The serializer does not own the stream.
    @Override
    public void close() {
    }
}
