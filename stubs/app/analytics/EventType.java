// Stand-in for the Flurry SDK's event types (renamed internal).
package app.analytics;

public enum EventType {
    USER_PROPERTY
}
