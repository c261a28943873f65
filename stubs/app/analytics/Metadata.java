// Stand-in for the Flurry SDK's identifier frame (renamed internal).
package app.analytics;

import java.util.Map;

public final class Metadata extends EventBase {

    public final Map<IdentifierType, String> ids;
    public final boolean flag;

    public Metadata(Map<IdentifierType, String> ids, boolean flag) {
        this.ids = ids;
        this.flag = flag;
    }
}
