// Stand-in for androidx's SavedStateRegistry: the providers by key and the state restored for them.
package savedstate;

import collections.SafeIterableMap;

public final class SavedStateRegistry {
    public boolean attached;
    public boolean restored;
    /** Whether state may be saved now (between start and stop). */
    public boolean allowingSavingState = true;
    public Object restoredState;
    public Object components = new SafeIterableMap();
}
