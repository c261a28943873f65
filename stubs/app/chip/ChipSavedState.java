// Stand-in for ChipGroup's SavedState (renamed ChipSavedState): the view's super state and its checkedId.
package app.chip;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ChipSavedState extends AbsSavedState {
    public int checkedId;

    public ChipSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.checkedId = source.readInt();
    }

    public ChipSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checkedId);
    }
}
