/*
 * Fills one dropdown in the dashboard filter sheet each time the view model emits its map. It sets
 * the dropdown's text from the fragment's current filter, installs an adapter over display names,
 * and attaches a SelectionClickListener that shares the selection holder with the sheet's apply
 * action.
 */
package app.dashboard;

import android.content.Context;
import android.widget.ArrayAdapter;

import binding.DashboardFilterBinding;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.models.TeamMemberData;
import app.dialogs.SelectionClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class DropdownSetupFunction implements Function1 {
    public final int kind;
    public final DashboardFilterBinding binding;
    public final DashboardFragment fragment;
    /**
     * The same reference the apply button's ClickAction holds, passed on to the dropdown's
     * SelectionClickListener.
     */
    public final Ref.ObjectRef selection;

    public DropdownSetupFunction(DashboardFilterBinding listViewBinding, DashboardFragment dashboardFragment, Ref.ObjectRef selection, int kind) {
        this.kind = kind;
        this.binding = listViewBinding;
        this.fragment = dashboardFragment;
        this.selection = selection;
    }

    // kind 0 fills the campaign dropdown, any other value the team member dropdown
    @Override
    public final Object invoke(Object value) {
        LinkedHashMap map = (LinkedHashMap) value;
        switch (this.kind) {
            case 0: {
                DashboardFragment dashboardFragment = this.fragment;
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // A null key inserted first keeps All Campaigns at position 0. LinkedHashMap
                // insertion order then keeps each adapter position matching the map's entry order.
                linkedHashMap.put(null, "All Campaigns");
                linkedHashMap.putAll(map);
                // A null campaignFilter shows All Campaigns, while a filter missing from the map
                // yields null text.
                CharSequence selectedText = (CharSequence) linkedHashMap.get(dashboardFragment.campaignFilter);
                MaterialAutoCompleteTextView campaignsDropdown = this.binding.campaignsDropdown;
                campaignsDropdown.setText(selectedText, false);
                Context context = dashboardFragment.requireContext();
                Collection values = linkedHashMap.values();
                List campaignNames = CollectionsKt.toList((Iterable) values);
                campaignsDropdown.setAdapter(new ArrayAdapter<>(context, R.layout.item_dropdown, campaignNames));
                campaignsDropdown.setOnItemClickListener(new SelectionClickListener(this.selection, linkedHashMap, 3));
                return Unit.INSTANCE;
            }
            default: {
                DashboardFragment dashboardFragment = this.fragment;
                ArrayList memberNames = new ArrayList();
                memberNames.add("All Team Members");
                // Members with a null name are skipped, so when any name is null, list positions
                // after 0 no longer match the map's entry order.
                Collection values = map.values();
                for (TeamMemberData teamMemberData : (Collection<TeamMemberData>) values) {
                    String name = teamMemberData.name;
                    if (name != null) {
                        memberNames.add(name);
                    }
                }
                Pair dateFilter = dashboardFragment.dateFilter;
                // The first element of dateFilter is used as the list index. Null gives 0 (All
                // Team Members), 2 gives the second named member, and an index past the end throws
                // IndexOutOfBoundsException.
                CharSequence selectedText = (CharSequence) memberNames.get(dateFilter != null ? ((Number) dateFilter.getFirst()).intValue() : 0);
                MaterialAutoCompleteTextView teamMembersDropdown = this.binding.teamMembersDropdown;
                teamMembersDropdown.setText(selectedText, false);
                Context context = dashboardFragment.requireContext();
                teamMembersDropdown.setAdapter(new ArrayAdapter<>(context, R.layout.item_dropdown, memberNames));
                // This listener gets the raw member map, whereas the campaign branch passes the
                // map that includes the All Campaigns entry.
                teamMembersDropdown.setOnItemClickListener(new SelectionClickListener(map, this.selection));
                return Unit.INSTANCE;
            }
        }
    }
}
