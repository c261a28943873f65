// Stand-in for the fragment library's SpecialEffectsController.Operation (internal there, its state an enum that R8 unboxed to an int): a fragment's view and the state it ends in.
package app.fragment;

import android.view.View;

public final class ViewOperation {
    /** The fragment the operation runs on. */
    public static final class Owner {
        public View view;
    }

    public final Owner owner = new Owner();
    /** 1 removed, 2 visible, 3 gone, 4 invisible (AppLogger.stateOf's numbers). */
    public int finalState;
}
