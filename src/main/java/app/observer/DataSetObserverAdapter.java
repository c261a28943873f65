/*
 * Forwards DataSetObserver callbacks to a target chosen by mode: validity changes for a
 * SuggestionsAdapter, or redisplay and dismissal for a ListPopupWindow.
 */
package app.observer;

import android.database.DataSetObserver;

import androidx.appcompat.widget.ListPopupWindow;
import app.widget.SuggestionsAdapter;

/**
 * mode 0 targets a SuggestionsAdapter. Any other mode targets a ListPopupWindow.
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
                // dataValid is set before notifyDataSetChanged, so anything reading it during that
                // notification sees the new value.
                suggestionsAdapter.dataValid = true;
                suggestionsAdapter.notifyDataSetChanged();
                return;
            default:
                ListPopupWindow dropDown = (ListPopupWindow) target;
                // A showing popup is shown again so it lays itself out for the new data; a hidden
                // popup stays hidden.
                if (dropDown.isShowing()) {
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
                // Invalidation marks the data unusable and passes notifyDataSetInvalidated on to
                // the adapter's own observers.
                suggestionsAdapter.dataValid = false;
                suggestionsAdapter.notifyDataSetInvalidated();
                return;
            default:
                ((ListPopupWindow) target).dismiss();
                return;
        }
    }
}
