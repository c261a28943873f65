// Stand-in for a library role (renamed internal) of AnalyticsAdapter; nothing calls it through this type.
package status;

public interface StatusProvider {
}
