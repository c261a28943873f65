// Stand-in for the Flurry SDK's serializer output (renamed internal): a DataOutputStream whose close leaves the caller's stream open.
package app.analytics;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class TypedDataOutput extends DataOutputStream {
    public final int kind;

    public TypedDataOutput(OutputStream out, int kind) {
        super(out);
        this.kind = kind;
    }

    // The serializer does not own the stream: closing only flushes.
    @Override
    public void close() throws IOException {
        flush();
    }
}
