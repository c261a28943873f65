// Stand-in for SideSheetBehavior's SavedState (renamed SheetBehaviorSavedState): the view's super state and its state.
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SheetBehaviorSavedState extends AbsSavedState {
    public int state;

    public SheetBehaviorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.state = source.readInt();
    }

    /**
     * Unlike the library's, this constructor takes no behavior, so state stays 0 until set.
     */
    public SheetBehaviorSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.state);
    }
}
