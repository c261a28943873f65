// Stand-in for DataTransport's event encoder holder (renamed EventEncoders).
package messaging;

import builders.TransportContextBuilder;

public final class EventEncoders {
    public static final TransportContextBuilder encoder = new TransportContextBuilder();

    private EventEncoders() {
    }
}
