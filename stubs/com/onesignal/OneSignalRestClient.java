// Stand-in for OneSignal's REST client: there is no OneSignal server here, so each post is kept, unanswered, for a run to read back.
package com.onesignal;

import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class OneSignalRestClient {
    /** Paths with their bodies, oldest first. */
    public static final List<Pair<String, JSONObject>> posts = new ArrayList<>();

    private OneSignalRestClient() {
    }

    public static void post(String path, JSONObject body, ResponseHandlerAdapter handler) {
        synchronized (posts) {
            posts.add(Pair.create(path, body));
        }
    }
}
