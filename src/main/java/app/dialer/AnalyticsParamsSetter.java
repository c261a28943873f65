/*
 * Serves as a one-argument callback that writes a single string into an analytics params Bundle,
 * with the int fixed at construction choosing key and value. Kinds 0 to 6 write "update_type",
 * kind 7 writes "source_screen" as "all_calls", and any other value, negative ones included, falls
 * to the default branch. The returned value carries no information.
 */
package app.dialer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

/**
 * Fills the params Bundle of an analytics event with one key chosen by kind, and returns the same
 * Unit.INSTANCE object in every case.
 */
public final class AnalyticsParamsSetter implements Function1 {
    /**
     * Several kinds share a value: 0 and 5 give "start", 1 and 6 give "resume", 2 and 4 give
     * "re_run", and only 3 gives "end".
     */
    public final int kind;

    public AnalyticsParamsSetter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        Unit unit = Unit.INSTANCE;
        // A non-Bundle argument fails here with ClassCastException, and every branch then rejects
        // a null Bundle before writing to it.
        Bundle bundle = (Bundle) arg;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "start");
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "resume");
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "re_run");
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "end");
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "re_run");
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "start");
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("update_type", "resume");
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("source_screen", "all_calls");
                return unit;
            default:
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("source_screen", "campaign_analytics");
                return unit;
        }
    }
}
