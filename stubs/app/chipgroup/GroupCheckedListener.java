// Stand-in for ChipGroup's internal chip listener (renamed GroupCheckedListener): the group a chip reports its checks to.
package app.chipgroup;

import app.checkable.CheckedListener;

public final class GroupCheckedListener implements CheckedListener {
    public final Object group;

    public GroupCheckedListener(Object group) {
        this.group = group;
    }
}
