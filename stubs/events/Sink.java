// Stand-in for a library event-listener role (renamed internal) of CompositeHelper: takes a numbered event and its payload.
package events;

import java.io.Serializable;

public interface Sink {
    void onEvent(int type, Serializable payload);
}
