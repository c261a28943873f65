// Stand-in for the Flurry SDK's network frame (renamed internal).
package app.analytics;

/**
 * Stores its eight constructor arguments unchanged in public final fields of the same names.
 */
public final class NetworkInfoEvent extends EventBase {

    public final int type;
    public final String name;
    public final String address;
    public final int subtype;
    public final int mode;
    public final int state;
    public final String ssid;
    public final int strength;

    public NetworkInfoEvent(int type, String name, String address, int subtype, int mode, int state, String ssid, int strength) {
        this.type = type;
        this.name = name;
        this.address = address;
        this.subtype = subtype;
        this.mode = mode;
        this.state = state;
        this.ssid = ssid;
        this.strength = strength;
    }
}
