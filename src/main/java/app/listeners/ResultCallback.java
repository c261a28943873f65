/*
 * Callback that receives a Bundle together with its request key.
 */
package app.listeners;

import android.os.Bundle;

public interface ResultCallback {
    void onResult(String requestKey, Bundle result);
}
