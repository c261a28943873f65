// Stand-in for DataTransport's SQLiteEventStore.Function (renamed DatabaseFunction): a step run on the event database.
package storage;

public interface DatabaseFunction {
    Object apply(Object input);
}
