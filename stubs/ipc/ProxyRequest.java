// Stand-in for gms' BaseProxy (renamed ProxyRequest): a remote binder and its interface descriptor.
package ipc;

import android.os.IBinder;

public class ProxyRequest {
    public final IBinder remote;
    public final String descriptor;

    public ProxyRequest(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
