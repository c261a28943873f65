// Stand-in for a Flurry SDK frame (renamed internal).
package app.analytics;

public final class SettingsEvent extends EventBase {

    public final int value;
    public final boolean enabled;

    public SettingsEvent(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
