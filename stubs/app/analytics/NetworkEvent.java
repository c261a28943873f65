// Stand-in for the Flurry SDK's network data (renamed internal).
package app.analytics;

public final class NetworkEvent {

    public int connectionFlags;
    public String name;
    public String address;
    public int subtype;
    public int mode;
    public int state;
    public String ssid;
    public int strength;
}
