// Stand-in for SearchView's SavedState: the view's super state and its isIconified.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SearchViewSavedState extends AbsSavedState {
    public boolean isIconified;

    public SearchViewSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.isIconified = source.readInt() == 1;
    }

    public SearchViewSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.isIconified ? 1 : 0);
    }
}
