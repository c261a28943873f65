// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its dispatcher.
package app.dispatch;

public class Dispatcher {
}
