// Stand-in for a gms service proxy (renamed ProxyResult): the remote service the call is sent to.
package proxy;

import android.os.IBinder;

import ipc.ProxyRequest;

public class ProxyResult extends ProxyRequest {
    public ProxyResult(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
