/*
 * Routes crash-session lookups to a delegate held in an AtomicReference and queues session opening
 * on a Deferred provider. While the reference is empty, getSession returns the shared noOp session
 * and both has-checks return false. Once a delegate is set, each call is forwarded to the
 * delegate's method of the same name.
 */
package crashlytics.session;

import app.ui.RefreshListener;

import providers.Deferred;

import model.SessionCallback;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

// Until the provider delivers a delegate, lookups fall back to defaults and opening a session is queued.
public final class DeferredNdkBridge {
    /**
     * This single NativeSession is shared by every instance and returned whenever no delegate is
     * set.
     */
    public static final NativeSession noOp;
    public final AtomicReference delegate;
    public final Deferred provider;

    static {
        noOp = new NativeSession();
    }

    public DeferredNdkBridge(Deferred deferred) {
        super();
        this.delegate = new AtomicReference(null);
        this.provider = deferred;
        // The listener is registered in the constructor, so it is attached before any caller can
        // use the bridge.
        deferred.addListener(new RefreshListener(this, 5));
    }

    public final NativeSession getSession(String sessionId) {
        Object bridge = this.delegate.get();
        if (bridge == null) {
            return noOp;
        }
        return ((DeferredNdkBridge)bridge).getSession(sessionId);
    }

    public final boolean hasNativeSession() {
        Object bridge = this.delegate.get();
        return bridge != null && ((DeferredNdkBridge)bridge).hasNativeSession();
    }

    public final boolean hasNativeSessionFor(String sessionId) {
        Object bridge = this.delegate.get();
        return bridge != null && ((DeferredNdkBridge)bridge).hasNativeSessionFor(sessionId);
    }

    public final void openNativeSession(String sessionId, long timestamp, SessionCallback sessionCallback) {
        String message = "Deferring native open session: " + sessionId;
        // The message is logged only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        // The delegate is not consulted here: every call adds a new task to the provider,
        // capturing the id, timestamp and callback at call time.
        OpenNativeSessionTask task = new OpenNativeSessionTask(sessionId, timestamp, sessionCallback);
        this.provider.addListener(task);
    }
}
