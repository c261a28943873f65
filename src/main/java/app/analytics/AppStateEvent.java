/*
 * Event holding a previous and a current app state as ints, which are added to the base JSON under
 * fl.app.previous.state and fl.app.current.state.
 */
package app.analytics;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppStateEvent extends EventBase {

  public AppStateEvent(int previousState, int currentState) {
    // Any negative state collapses to -1, so -5 is stored as -1.
    this.previousState = previousState < 0 ? -1 : previousState;
    this.currentState = currentState < 0 ? -1 : currentState;
  }

  @Override
  public final JSONObject toJson() throws JSONException {
    JSONObject jsonobject = super.toJson();
    jsonobject.put("fl.app.current.state", currentState);
    jsonobject.put("fl.app.previous.state", previousState);
    return jsonobject;
  }

  public final int previousState;
  public final int currentState;

}
