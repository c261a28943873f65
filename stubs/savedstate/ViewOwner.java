// Stand-in for androidx's SavedStateRegistryOwner (renamed ViewOwner): a lifecycle owner with saved state.
package savedstate;

import androidx.lifecycle.LifecycleOwner;

public interface ViewOwner extends LifecycleOwner {
}
