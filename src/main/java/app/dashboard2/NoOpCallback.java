package app.dashboard2;

import functions.DateRangeListener;

import j5.n_2;

/**
 * Callback that ignores the result. The first argument must still be a non-null Boolean, or the
 * unboxing throws.
 */
public final class NoOpCallback implements DateRangeListener {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return n_2.a;
    }
}
