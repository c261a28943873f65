/*
 * Updates the searchable list dialog after its adapter finishes filtering: when no member matches
 * and the query is all digits, the query is shown in the dialog's titleView; otherwise titleView
 * is hidden.
 */
package app.dialogs;

import app.adapters.TransferTeamAdapter;
import app.binding.SearchableListBinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class FilterResultListener implements Filter.FilterListener {
    public final TransferTeamAdapter adapter;
    public final String query;
    public final SearchableListDialog owner;

    public FilterResultListener(TransferTeamAdapter adapter, String query, SearchableListDialog owner) {
        this.adapter = adapter;
        this.query = query;
        this.owner = owner;
    }

    @Override
    public final void onFilterComplete(int count) {
        TransferTeamAdapter adapter = this.adapter;
        SearchableListDialog dialog = this.owner;
        // Emptiness is read from the adapter's filteredMembers, not from count. Example: query
        // 12345 with no match shows 12345; query abc with no match, or any query with matches,
        // hides the view.
        if (adapter.filteredMembers.size() == 0) {
            String text = this.query;
            if (TextUtils.isDigitsOnly(text)) {
                SearchableListBinding binding = dialog.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    ((TextView)binding.titleView).setText((CharSequence)text);
                    binding = dialog.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((TextView)binding.titleView).setVisibility(View.VISIBLE);
                        return;
                    }
                }
            }
        }

        SearchableListBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((TextView)binding.titleView).setVisibility(View.GONE);
    }
}
