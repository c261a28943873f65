// Stand-in for a Firebase measurement internal: cached flags whose content observer marks them stale.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CachedFlags {
    /** Set when the flags' provider changed, so the next read loads them again. */
    public final AtomicBoolean stale = new AtomicBoolean();
}
