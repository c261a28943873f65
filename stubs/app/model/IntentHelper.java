// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its callback target.
package app.model;

public class IntentHelper {
}
