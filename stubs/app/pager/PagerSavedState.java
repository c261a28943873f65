// Stand-in for ViewPager2's SavedState (renamed PagerSavedState): the current page, its offset and the adapter's state; the creator reads the three after the super state.
package app.pager;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class PagerSavedState extends AbsSavedState {
    public int position;
    public int offset;
    public Parcelable adapterState;

    public PagerSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(offset);
        out.writeParcelable(adapterState, flags);
    }
}
