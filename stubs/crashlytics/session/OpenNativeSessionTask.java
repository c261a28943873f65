// Stand-in for Crashlytics' deferred step that opens a native session once the native component is available.
package crashlytics.session;

import model.SessionCallback;
import providers.Deferred;

public final class OpenNativeSessionTask implements Deferred.Listener {
    public final String sessionId;
    public final long timestamp;
    public final SessionCallback sessionData;

    public OpenNativeSessionTask(String sessionId, long timestamp, SessionCallback sessionData) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    @Override
    public void onAvailable(Object component) {
        ((DeferredNdkBridge) component).openNativeSession(sessionId, timestamp, sessionData);
    }
}
