// Stand-in for Material Chip's listener slots (renamed Chip): its group's listener and its own checked-change listener.
package app.chipgroup;

import android.widget.CompoundButton;

import app.checkable.CheckedListener;

public class Chip {
    public CheckedListener internalCheckedListener;
    public CompoundButton.OnCheckedChangeListener checkedChangeListener;
}
