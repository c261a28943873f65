// Stand-in for Glide's framework network callback (renamed DefaultNetworkCallback): keeps the monitor's connected state.
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final DropDownViewHolder monitor;

    public DefaultNetworkCallback(DropDownViewHolder monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onAvailable(Network network) {
        update(true);
    }

    @Override
    public void onLost(Network network) {
        update(false);
    }

    /**
     * Notifies on the calling thread here, while Glide posts this change to the main thread first.
     */
    private void update(boolean connected) {
        boolean changed = monitor.connected != connected;
        monitor.connected = connected;
        if (changed) {
            monitor.listener.onConnectivityChanged(connected);
        }
    }
}
