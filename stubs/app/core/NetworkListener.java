// Stand-in for Glide's connectivity listener (renamed app.core.NetworkListener): tells the monitor's listeners that the connection changed.
package app.core;

import java.util.ArrayList;
import java.util.Set;

public final class NetworkListener {
    public final StateHolder monitor;

    public NetworkListener(StateHolder monitor) {
        this.monitor = monitor;
    }

    public void onConnectivityChanged(boolean connected) {
        for (Object listener : new ArrayList<>((Set<?>) monitor.state)) {
            if (listener instanceof NetworkListener) {
                ((NetworkListener) listener).onConnectivityChanged(connected);
            }
        }
    }
}
