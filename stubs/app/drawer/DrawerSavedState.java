// Stand-in for DrawerLayout's SavedState (renamed DrawerSavedState): the view's super state and its openDrawerGravity.
package app.drawer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class DrawerSavedState extends AbsSavedState {
    public int openDrawerGravity;

    public DrawerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.openDrawerGravity = source.readInt();
    }

    public DrawerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Writes only the gravity, while DrawerLayout's own state also parcels its four lock
        // modes.
        out.writeInt(this.openDrawerGravity);
    }
}
