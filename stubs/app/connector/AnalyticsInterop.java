// Stand-in for Firebase's AnalyticsConnector (renamed internal): the analytics component other Firebase SDKs look up.
package app.connector;

public interface AnalyticsInterop {
}
