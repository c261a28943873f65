/*
 * Wraps one integer as an analytics event and adds it to the base event's JSON under a key picked
 * by the type code.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class FlagIntEvent extends EventBase {
    public final int type;
    public final int value;

    public FlagIntEvent(int value, int type) {
        super();
        this.type = type;
        switch (type) {
            case 1: {
                // Type 1 clamps negatives to zero, so -3 is stored as 0; every other type keeps
                // the value unchanged.
                this.value = value < 0 ? 0 : value;
                return;
            }
            default: {
                this.value = value;
                return;
            }
        }
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject json;
        // Type 0 writes the error-count key; every other type, including 1, writes the orientation
        // key.
        switch (this.type) {
            case 0: {
                json = super.toJson();
                json.put("fl.error.count", this.value);
                return json;
            }
            default: {
                json = super.toJson();
                json.put("fl.app.orientation", this.value);
                return json;
            }
        }
    }
}
