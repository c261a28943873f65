// Stand-in for androidx's SavedStateRegistry.SavedStateProvider: gives the state to save under its key.
package savedstate;

import android.os.Bundle;

public interface SavedStateProvider {
    Bundle saveState();
}
