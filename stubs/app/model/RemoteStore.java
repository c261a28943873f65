// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its remote store: it counts time the app is resumed.
package app.model;

public class RemoteStore extends MeasurementComponent {
}
