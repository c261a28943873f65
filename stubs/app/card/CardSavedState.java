// Stand-in for MaterialCardView's SavedState (renamed CardSavedState): the view's super state and its checked.
package app.card;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class CardSavedState extends AbsSavedState {
    public boolean checked;

    public CardSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.checked = source.readInt() == 1;
    }

    public CardSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(this.checked ? 1 : 0);
    }
}
