// Stand-in for Toolbar's SavedState (renamed ToolbarSavedState): the view's super state and its expandedMenuItemId.
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class ToolbarSavedState extends AbsSavedState {
    public int expandedMenuItemId;

    public ToolbarSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.expandedMenuItemId = source.readInt();
    }

    public ToolbarSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        // Unlike appcompat's Toolbar, no isOverflowOpen flag follows the id here.
        out.writeInt(this.expandedMenuItemId);
    }
}
