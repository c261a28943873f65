// Stand-in for DataTransport's EventInternal payload (renamed EventPayload): the event's encoded bytes.
package events;

public final class EventPayload {
    public final byte[] bytes;

    public EventPayload(byte[] bytes) {
        this.bytes = bytes;
    }
}
