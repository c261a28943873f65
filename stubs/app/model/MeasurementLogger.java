// Stand-in for Firebase measurement's logger (renamed internal): its debug and warning levels.
package app.model;

import android.util.Log;

public final class MeasurementLogger {
    public final LogChannel debug = new LogChannel(Log.DEBUG);
    public final LogChannel warning = new LogChannel(Log.WARN);
}
