// Stand-in for a fragment container's SavedState (renamed FragmentSavedState): the view's super state and its id.
package app.fragment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class FragmentSavedState extends AbsSavedState {
    public int id;

    public FragmentSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.id = source.readInt();
    }

    public FragmentSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.id);
    }
}
