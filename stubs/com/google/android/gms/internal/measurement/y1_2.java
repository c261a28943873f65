// Stand-in for a Firebase measurement internal (renamed y1_2): cached flags whose content observer marks them stale.
package com.google.android.gms.internal.measurement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class y1_2 {
    /** Set when the flags' provider changed, so the next read loads them again. */
    public final AtomicBoolean a = new AtomicBoolean();
}
