// Stand-in for OneSignal's OSInfluenceChannel (renamed): the channel an outcome is attributed to.
package app.influence;

public interface InfluenceChannel {
}
