/*
 * Callback that receives a single Bundle result from its caller.
 */
package app.listeners;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle result);
}
