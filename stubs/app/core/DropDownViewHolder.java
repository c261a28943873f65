// Stand-in for Glide's FrameworkConnectivityMonitor (renamed app.core.DropDownViewHolder): the connection state and its network callback.
package app.core;

public final class DropDownViewHolder {
    public final Object connectivitySupplier;
    public final NetworkListener listener;
    public final Object networkCallback;
    public boolean connected;

    public DropDownViewHolder(Object connectivitySupplier, NetworkListener listener) {
        this.connectivitySupplier = connectivitySupplier;
        this.listener = listener;
        this.networkCallback = new DefaultNetworkCallback(this);
    }
}
