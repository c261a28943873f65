// Stand-in for the fragment library's Operation.State.from(View) (renamed; R8 unboxed the enum): the state a view is in, numbered 1 removed, 2 visible, 3 gone, 4 invisible.
package app.fragment;

import android.view.View;

public final class AppLogger {
    private AppLogger() {
    }

    public static int stateOf(View view) {
        // A visible view that is fully transparent counts as invisible.
        if (view.getAlpha() == 0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        switch (view.getVisibility()) {
            case View.VISIBLE:
                return 2;
            case View.INVISIBLE:
                return 4;
            case View.GONE:
                return 3;
            default:
                throw new IllegalArgumentException("Unknown visibility " + view.getVisibility());
        }
    }
}
