// Stand-in for the Flurry SDK's frame submission (renamed internal): a frame and its frame type.
package app.analytics;

import java.util.Collections;
import java.util.List;

public final class TypedFrame {

    /** Last orientation sent, so that only changes are submitted. */
    public static int orientation;

    public final Object frame;
    public final int type;

    public TypedFrame(Object frame, int type) {
        this.frame = frame;
        this.type = type;
    }

    /** A property value: frames carry each value as a one-element list. */
    public static List<String> valueMap(String value) {
        return Collections.singletonList(value);
    }
}
