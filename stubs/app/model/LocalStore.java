// Stand-in for a Firebase measurement component (renamed internal) that MeasurementConfig holds as its local store.
package app.model;

public class LocalStore {
}
