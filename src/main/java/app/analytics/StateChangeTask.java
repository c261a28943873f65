/*
 * Refreshes the provider's session state, then posts a StatePublishTask with code 2 when the
 * refreshed changed flag or key differs from the values this task was built with.
 */
package app.analytics;

import java.util.Collections;

public final class StateChangeTask extends TaskBase {
    public final boolean changed;
    public final String key;
    public final StatePublishTask publishTask;

    public StateChangeTask(StatePublishTask publishTask, boolean changed, String key) {
        super();
        this.publishTask = publishTask;
        this.changed = changed;
        this.key = key;
    }

    @Override
    public final void run() {
        publishTask.provider.state.refresh();
        SessionStateProvider provider = publishTask.provider;
        SessionState state = provider.state;
        // Either mismatch republishes, e.g. key "a" against state key "b"; key must be non-null.
        if(changed != state.changed || !this.key.equals(state.key)) {
            Collections.emptyMap();
            provider.post(new StatePublishTask(provider, 2));
        }
    }
}
