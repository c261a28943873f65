// Stand-in for androidx's Recreator (renamed RestartObserver): watches its owner's creation; stops watching once created.
package savedstate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class RestartObserver implements LifecycleEventObserver {
    private final LifecycleOwner owner;

    public RestartObserver(LifecycleOwner owner, int unused) {
        this.owner = owner;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_CREATE) {
            source.getLifecycle().removeObserver(this);
        }
    }
}
