// Stand-in for DataTransport's TransportContext.Builder and event encoder (both renamed TransportContextBuilder): builds a transport context; writes an event's bytes.
package builders;

import encoding.PriorityMapping;
import events.EventPayload;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

public final class TransportContextBuilder {
    public String backendName;
    public PriorityMapping priority = PriorityMapping.DEFAULT;
    public byte[] extras;

    public TransportContextBuilder setBackendName(String name) {
        if (name == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = name;
        return this;
    }

    /** The context: backend name, priority and extras. */
    public Object build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return backendName + "(" + priority + ", " + (extras == null ? "" : Arrays.toString(extras)) + ")";
    }

    public void encode(EventPayload payload, OutputStream out) throws IOException {
        out.write(payload.bytes);
    }
}
