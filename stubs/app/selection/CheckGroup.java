// Stand-in for Material's CheckableGroup (renamed CheckGroup): which chips of a group are checked, one at most unless told otherwise.
package app.selection;

import java.util.LinkedHashSet;
import java.util.Set;

import app.chipgroup.Chip;

public final class CheckGroup {
    public boolean selectionRequired;
    public boolean singleSelection = true;
    public Runnable onCheckedChanged;
    private final Set<Chip> checked = new LinkedHashSet<>();

    /** Checks chip; in single selection the others are unchecked. Returns whether anything changed. */
    public boolean check(Chip chip) {
        if (checked.contains(chip)) {
            return false;
        }
        if (singleSelection) {
            checked.clear();
        }
        checked.add(chip);
        return true;
    }

    /** Unchecks chip unless it is the last checked one and a selection is required. */
    public boolean uncheck(Chip chip, boolean selectionRequired) {
        if (!checked.contains(chip) || (selectionRequired && checked.size() == 1)) {
            return false;
        }
        checked.remove(chip);
        return true;
    }

    public void notifyCheckedChanged() {
        if (onCheckedChanged != null) {
            onCheckedChanged.run();
        }
    }
}
