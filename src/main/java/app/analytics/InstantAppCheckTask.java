/*
 * Asks the instant-apps library whether the app context runs as an instant app, stores the answer
 * on the owning InstantAppStateTask, then has that task report.
 */
package app.analytics;

import android.content.Context;

import core.AppHolder;

import com.google.android.instantapps.InstantApps;

public final class InstantAppCheckTask extends Task {

    public InstantAppCheckTask(InstantAppStateTask task) {
        this.owner = task;
    }

    @Override
    public final void execute() {
        InstantAppStateTask task = owner;
        Context context = AppHolder.context();
        // Without a context, nothing is reported at all.
        if (context == null) {
            return;
        }
        try {
            // If the library class is absent, the flag keeps its prior value and the result is
            // still reported below.
            Class.forName("com.google.android.instantapps.InstantApps");
            InstantAppStateTask.setInstantApp(task, InstantApps.isInstantApp(context));
            String.valueOf(InstantAppStateTask.getInstantApp(task));
        } catch (ClassNotFoundException e) {
        }
        InstantAppStateTask.reportResult(task);
    }

    public final InstantAppStateTask owner;
}
