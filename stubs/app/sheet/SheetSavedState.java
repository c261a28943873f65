// Stand-in for BottomSheetBehavior's SavedState (renamed SheetSavedState): the view's super state and its state.
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SheetSavedState extends AbsSavedState {
    public int state;

    public SheetSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
    }

    public SheetSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
    }
}
