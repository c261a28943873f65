// Stand-in for the Flurry SDK's event filter type (renamed internal).
package app.analytics;

import results.CheckResult;

public interface EventCheck {

    CheckResult ALLOW = CheckResult.ALLOW;

    void clear();

    CheckResult checkEvent(PropertyEvent event);
}
