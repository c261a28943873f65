// Stand-in for the Flurry SDK's device snapshot frame (renamed internal).
package app.analytics;

import java.util.Map;

public final class DeviceInfoEvent extends EventBase {

    public final Map properties;
    public final int kind;

    public DeviceInfoEvent(Map properties, int kind) {
        this.properties = properties;
        this.kind = kind;
    }
}
