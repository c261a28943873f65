// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its session store.
package app.model;

public class AppMeasurementHost {
}
