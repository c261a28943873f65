// Stand-in for an event that Flurry SDK filters check (renamed internal).
package app.analytics;

public class PropertyEvent {

    public EventType type;
    public Object data;

    public EventType getType() {
        return type;
    }
}
