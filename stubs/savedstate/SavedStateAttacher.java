// Stand-in for androidx's SavedStateRegistry lifecycle observer (renamed SavedStateAttacher): state may be saved only while started.
package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class SavedStateAttacher implements LifecycleEventObserver {
    private final SavedStateRegistry registry;

    public SavedStateAttacher(SavedStateRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.allowingSavingState = true;
        } else if (event == Lifecycle.Event.ON_STOP) {
            registry.allowingSavingState = false;
        }
    }
}
