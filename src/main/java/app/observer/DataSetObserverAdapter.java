package app.observer;

import android.database.DataSetObserver;

import app.widget.DropDownPopup;
import app.widget.SuggestionsAdapter;

/**
 * mode 0 targets a SuggestionsAdapter. Any other mode targets a DropDownPopup.
 */
public final class DataSetObserverAdapter extends DataSetObserver {
    public final int mode;
    public final Object target;

    public DataSetObserverAdapter(Object target, int mode) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged() {
        switch (mode) {
            case 0:
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) target;
                // dataValid follows the last notification: true after a change, false after
                // invalidation.
                suggestionsAdapter.dataValid = true;
                suggestionsAdapter.notifyDataSetChanged();
                return;
            default:
                DropDownPopup dropDown = (DropDownPopup) target;
                // Only a popup that is already showing is refreshed, so a data change never opens
                // it.
                if (dropDown.popup.isShowing()) {
                    dropDown.show();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onInvalidated() {
        switch (mode) {
            case 0:
                SuggestionsAdapter suggestionsAdapter = (SuggestionsAdapter) target;
                suggestionsAdapter.dataValid = false;
                suggestionsAdapter.notifyDataSetInvalidated();
                return;
            default:
                ((DropDownPopup) target).dismiss();
                return;
        }
    }
}
