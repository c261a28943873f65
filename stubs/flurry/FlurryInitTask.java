// Stand-in for the Flurry SDK's init task (renamed internal): the SDK's own start-up work has no counterpart here.
package flurry;

import android.content.Context;

import java.util.List;

public final class FlurryInitTask implements Runnable {

    public final Context context;
    public final List<?> modules;

    public FlurryInitTask(Context context, List<?> modules) {
        this.context = context;
        this.modules = modules;
    }

    @Override
    public void run() {
    }
}
