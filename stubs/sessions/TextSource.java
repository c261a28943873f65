// Stand-in for a text source type of a library (renamed internal) that FlurryVersionInfo implements.
package sessions;

import sessiondb.BindTarget;

public interface TextSource {

    String getText();

    void setListener(BindTarget target);

    Object asObject();
}
