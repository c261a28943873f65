// Stand-in for the Flurry SDK's network state (renamed internal): asks the connectivity service.
package app.analytics;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import core.AppHolder;

/**
 * getInstance lazily creates one shared instance and re-checks connectivity on every call; a
 * missing context or service counts as disconnected.
 */
public final class NetworkState {

    private static NetworkState instance;

    public final Monitor monitor = new Monitor();

    public static synchronized NetworkState getInstance() {
        if (instance == null) {
            instance = new NetworkState();
        }
        instance.monitor.refresh();
        return instance;
    }

    public static final class Monitor {

        public boolean connected;

        void refresh() {
            Context context = AppHolder.context;
            ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            connected = info != null && info.isConnected();
        }
    }
}
