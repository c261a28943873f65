/*
 * Records the region the user picks in the settings dropdown by turning the clicked position into
 * a key of the company's regions map.
 */
package app.dashboard;

import android.view.View;
import android.widget.AdapterView;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsFragment fragment;

    public CompanyItemClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SettingsFragment settingsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Set setKeySet = settingsFragment.getCompanyData().regions.keySet();
        Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
        // Takes the key at the same index in the key set's iteration order, so the dropdown must
        // list regions in that order. A position past the last key throws.
        settingsFragment.selectedKey = (String) CollectionsKt.toList(setKeySet).get(position);
    }
}
