/*
 * Each edit of the search text runs the transfer adapter's filter with the whole current text, and
 * the filter's result goes to a FilterResultListener built with the same adapter, query and
 * dialog.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;

import app.adapters.TransferTeamAdapter;
import app.dialogs.FilterResultListener;
import app.dialogs.SearchableListDialog;

/** Filters the transfer picker's list as the search text changes. */
public final class SearchTextWatcher implements TextWatcher {
    public final TransferTeamAdapter adapter;
    public final SearchableListDialog dialog;

    public SearchTextWatcher(TransferTeamAdapter adapter, SearchableListDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String query = String.valueOf(s);
        adapter.getFilter().filter(query, new FilterResultListener(adapter, query, dialog));
    }
}
