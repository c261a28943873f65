// Stand-in for a Flurry SDK frame (renamed internal).
package app.analytics;

public final class StartupEvent extends EventBase {

    public final int value;

    public StartupEvent(int value) {
        this.value = value;
    }
}
