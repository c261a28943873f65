// Stand-in for gms' BaseGmsClient (renamed ProxyWrapper): a client bound to a remote service.
package proxy;

import requests.RequestBuilder;

public class ProxyWrapper implements RequestBuilder {
    private final Object service;

    public ProxyWrapper(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
