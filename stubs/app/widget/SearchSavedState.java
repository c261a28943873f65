// Stand-in for SearchView's SavedState (Material) (renamed SearchSavedState): the view's super state and its visible.
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SearchSavedState extends AbsSavedState {
    public boolean visible;

    public SearchSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.visible = source.readInt() == 1;
    }

    public SearchSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.visible ? 1 : 0);
    }
}
