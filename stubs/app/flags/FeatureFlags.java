// Stand-in for the Flurry SDK's feature switches (renamed app.flags.FeatureFlags): which numbered features are turned on, all by default.
package app.flags;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** Numbers of the features turned off. */
    public static final Set<Integer> disabled = Collections.synchronizedSet(new HashSet<>());

    public static boolean isEnabled(int feature) {
        return !disabled.contains(feature);
    }
}
