package app.analytics;

import java.util.Collections;

public final class StateChangeTask extends TaskBase {
    public final boolean changed;
    public final String key;
    public final NetworkListener tracker;

    public StateChangeTask(NetworkListener tracker, boolean changed, String key) {
        super();
        this.tracker = tracker;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final void run() {
        NetworkListener tracker = this.tracker;
        // Refreshes before comparing, so the check uses current state. The key must be non-null.
        tracker.holder.state.refresh();
        SessionStateProvider viewHolder = tracker.holder;
        SessionState state = viewHolder.state;
        // Posts an update only when the flag or the key differs.
        if(changed != state.changed || !this.key.equals(state.key)) {
            Collections.emptyMap();
            viewHolder.post(new NetworkListener(viewHolder, 2));
        }
    }
}
