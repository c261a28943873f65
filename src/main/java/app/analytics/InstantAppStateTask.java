/*
 * Holds an instant-app flag and a referrer, and publishes them as a StatusPayload when
 * InstantAppCheckTask calls reportResult.
 */
package app.analytics;

import android.text.TextUtils;

public final class InstantAppStateTask extends TaskBase2 {

    public static void setInstantApp(InstantAppStateTask task, boolean value) {
        task.instantApp = value;
    }

    /**
     * TextUtils.isEmpty(null) is true, so an instant app with a null referrer returns without
     * publishing, and one with a referrer publishes (true, referrer); a non-instant app always
     * publishes (false, null).
     */
    public static void reportResult(InstantAppStateTask task) {
        if (task.instantApp) {
            boolean flag;
            if (!task.instantApp || !TextUtils.isEmpty(null)) {
                flag = false;
            } else {
                flag = true;
            }
            String referrer = null;
            if (flag) {
                referrer = task.referrer;
            }
            if (referrer == null) {
                return;
            }
        }
        task.publish(new StatusPayload(task.instantApp, task.instantApp && task.instantApp &&
                TextUtils.isEmpty(null) ? task.referrer : null));
    }

    public boolean instantApp;
    public String referrer;

    public static boolean getInstantApp(InstantAppStateTask task) {
        return task.instantApp;
    }

    public InstantAppsDetector instantAppsDetector;
    public NetworkCallback tracker;

}
