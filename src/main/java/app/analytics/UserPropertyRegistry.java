/*
 * Event check that returns EventCheck.ALLOW for every event whose type is not USER_PROPERTY, and
 * keeps a raw pending set that clear() empties.
 */
package app.analytics;

import results.CheckResult;

import java.util.HashSet;

public final class UserPropertyRegistry implements EventCheck {
    public final HashSet pending = new HashSet();

    @Override
    public final void clear() {
        this.pending.clear();
    }

    @Override
    public final CheckResult checkEvent(PropertyEvent ev) {
        if (ev.getType().equals(EventType.USER_PROPERTY)) {
            ev.data.getClass();
            throw new ClassCastException();
        }
        return EventCheck.ALLOW;
    }
}
