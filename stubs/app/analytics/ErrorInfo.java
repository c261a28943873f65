// Stand-in for the Flurry SDK's error data (renamed internal).
package app.analytics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ErrorInfo {

    public String type;
    public List frames;
    public String message;
    public String sessionId;
    public long timestamp;
    public HashMap params;
    public Throwable throwable;
    public Map customData;
}
