// Stand-in for a Crashlytics log-store role (renamed internal): takes a timestamped log line.
package events;

public interface EventSink {
    void recordEvent(long eventId, String payload);
}
