/*
 * Pairs a map of identifier strings keyed by IdentifierType with a boolean, and toString joins
 * both with no separator.
 */
package app.analytics;

import java.util.Map;

/**
 * Mutable holder read by FrameObserver kind 4.
 */
public final class IdentifierData {
    public Map<IdentifierType, String> values;
    public boolean flag;

    public IdentifierData() {
    }

    @Override
    public final String toString() {
        return values + "" + flag;
    }
}
