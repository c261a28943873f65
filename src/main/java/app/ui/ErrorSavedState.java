/*
 * Saved view state that adds an error message and a shown flag to the parent's saved state. The
 * parcel is laid out as parent state, then the error text written by TextUtils, then 1 or 0 for
 * the flag. The reading constructor consumes it in that same order.
 */
package app.ui;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public final class ErrorSavedState extends androidx.customview.view.AbsSavedState {
    /**
     * Kind 0 of the shared creator rebuilds this type from a parcel.
     */
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new ParcelCreators(0);
    public CharSequence error;
    public boolean errorShown;

    public ErrorSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
        this.errorShown = source.readInt() == 1;
    }

    /**
     * Used when saving; the error stays null and the flag stays false until the caller sets them.
     */
    public ErrorSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public String toString() {
        // Shows only the identity hash and the error text; errorShown is left out.
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        // Only exactly 1 reads back as true, which matches the reading constructor.
        parcel.writeInt(this.errorShown ? 1 : 0);
    }
}
