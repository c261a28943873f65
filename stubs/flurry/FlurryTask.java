// Stand-in for the Flurry SDK's start-up tasks (renamed internal): the SDK's own work has no counterpart here.
package flurry;

import android.content.Context;

public final class FlurryTask implements Runnable {

    public final int kind;
    public final Context context;

    public FlurryTask(int kind) {
        this.kind = kind;
        this.context = null;
    }

    public FlurryTask(Context context) {
        this.kind = -1;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
