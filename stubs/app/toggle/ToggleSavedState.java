// Stand-in for MaterialButtonToggleGroup's SavedState (renamed ToggleSavedState): the view's super state and its checkedId.
package app.toggle;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ToggleSavedState extends AbsSavedState {
    public int checkedId;

    public ToggleSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.checkedId = source.readInt();
    }

    public ToggleSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checkedId);
    }
}
