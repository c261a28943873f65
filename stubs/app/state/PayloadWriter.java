// Stand-in for SearchView's SavedState (renamed PayloadWriter): the view's super state and its isIconified.
package app.state;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class PayloadWriter extends AbsSavedState {
    public boolean isIconified;

    public PayloadWriter(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.isIconified = source.readInt() == 1;
    }

    public PayloadWriter(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.isIconified ? 1 : 0);
    }
}
