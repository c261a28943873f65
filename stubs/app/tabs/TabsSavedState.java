// Stand-in for TabLayout's SavedState (renamed TabsSavedState): the view's super state and its selectedTab.
package app.tabs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class TabsSavedState extends AbsSavedState {
    public int selectedTab;

    public TabsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.selectedTab = source.readInt();
    }

    public TabsSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.selectedTab);
    }
}
