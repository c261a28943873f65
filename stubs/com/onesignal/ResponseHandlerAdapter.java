// Stand-in for OneSignal's adapter that hands a REST response to an API response handler.
package com.onesignal;

public final class ResponseHandlerAdapter {
    public final OneSignalApiResponseHandler handler;
    public final int kind;

    public ResponseHandlerAdapter(OneSignalApiResponseHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }
}
