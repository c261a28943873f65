// Stand-in for OneSignal's outcome events cache, which an outcome events repository (AbstractCollectionBase's logger form) keeps.
package com.onesignal.outcomes.data;

public final class OSOutcomeEventsCache {
}
