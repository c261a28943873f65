// Stand-in for a library request-listener role (renamed internal) of CompositeHelper: told of a request and of closing.
package loading;

import requests.Request;

public interface Loader {
    void onRequest(Request request);

    void onClose();
}
