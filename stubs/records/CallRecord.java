// Stand-in for DataTransport's TransportContext (renamed CallRecord): its builder.
package records;

import builders.TransportContextBuilder;

public final class CallRecord {
    private CallRecord() {
    }

    public static TransportContextBuilder builder() {
        return new TransportContextBuilder();
    }
}
