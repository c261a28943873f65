// Stand-in for the Flurry SDK's frame base (renamed internal; FlagIntEvent's Event is the same one).
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventBase {

    public JSONObject toJson() throws JSONException {
        return new JSONObject();
    }
}
