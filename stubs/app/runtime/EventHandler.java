// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its event handler.
package app.runtime;

public class EventHandler {
}
