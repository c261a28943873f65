// Stand-in for FirebaseApp (renamed AppContainer): the default app, which holds the process's application context.
package app.support;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;

public final class AppContainer {
    private static AppContainer instance;

    public final Context context;

    private AppContainer(Context context) {
        this.context = context;
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) {
            Application application = ActivityThread.currentApplication();
            if (application == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
            }
            instance = new AppContainer(application);
        }
        return instance;
    }

    /** The default app is never deleted here, so it is always ready. */
    public void ensureReady() {
    }
}
