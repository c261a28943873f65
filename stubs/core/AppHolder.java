// Stand-in for the Flurry SDK's static application context (renamed internal; FrameObserver's holder.AppHolder and InstantAppCheckTask's app.context.AppHolder are the same one).
package core;

import android.content.Context;

public final class AppHolder {

    public static Context context;

    public static Context context() {
        return context;
    }
}
