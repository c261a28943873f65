// Stand-in for Slider's SavedState (renamed SliderSavedState): the view's super state and its value.
package app.slider;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SliderSavedState extends AbsSavedState {
    public float value;

    public SliderSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        this.value = source.readFloat();
    }

    public SliderSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeFloat(this.value);
    }
}
