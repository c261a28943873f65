// Stand-in for Glide's connectivity manager supplier (renamed NetworkProvider): the system ConnectivityManager.
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import util.LifecycleOwner;

public final class NetworkProvider implements LifecycleOwner {
    private final Context context;

    public NetworkProvider(Context context, int unused) {
        this.context = context;
    }

    @Override
    public Object get() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }
}
