// Stand-in for OneSignal's REST client (renamed h1): there is no OneSignal server here, so each post is kept, unanswered, for a run to read back.
package com.onesignal;

import android.util.Pair;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class h1 {
    /** Paths with their bodies, oldest first. */
    public static final List<Pair<String, JSONObject>> posts = new ArrayList<>();

    private h1() {
    }

    /** post */
    public static void K(String path, JSONObject body, o_2 handler) {
        synchronized (posts) {
            posts.add(Pair.create(path, body));
        }
    }
}
