/*
 * Lazily creates and hands out one shared FirebaseAnalytics instance. The volatile field is read
 * without locking; only when it is null is the lock taken and the field checked again, so callers
 * racing on first use create it once.
 */
package app.analytics;

import kotlin.jvm.internal.Intrinsics;
import app.support.AppContainer;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class AnalyticsProvider {
    public static volatile FirebaseAnalytics instance;
    public static final Object lock = new Object();

    public static final FirebaseAnalytics getAnalytics() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    AppContainer appContainer = AppContainer.getInstance();
                    // The container is made ready before its context is read.
                    appContainer.ensureReady();
                    instance = FirebaseAnalytics.getInstance(appContainer.context);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = instance;
        Intrinsics.checkNotNull(firebaseAnalytics);
        return firebaseAnalytics;
    }
}
