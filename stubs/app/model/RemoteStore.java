// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its remote store.
package app.model;

public class RemoteStore {
}
