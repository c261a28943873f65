// Stand-in for the Flurry SDK's report sender (renamed internal): runs the upload outcomes and keeps the sent and failed report keys.
package app.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import flurry.FlurryCore;
import flurry.FlurryLog;

public final class Tracker {

    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());
    public final List<String> failed = Collections.synchronizedList(new ArrayList<>());

    public void post(Runnable task) {
        FlurryCore.getWorker().submit(task);
    }

    public static void handleResponse(String response) {
        FlurryLog.log(Log.DEBUG, "Analytics report response: " + response);
    }
}
