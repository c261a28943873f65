// Stand-in for a library factory role (renamed internal) of AnalyticsAdapter: makes a new, empty list.
package sources;

public interface ValueSource {
    Object createList();
}
