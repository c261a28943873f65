/*
 * Turns a dropdown selection position into a stored key. The position indexes the key set of a map
 * on the owning fragment, and the result is written into a shared Ref holder that the fragment
 * reads later. Mode 0 stores a dial-from number key of CallSetupDialog; any other mode stores a
 * (position, key) pair from the options of AllCallsFragment's view model. The position only
 * matches the right key if the dropdown lists its entries in the same order as the map's key set.
 */
package app.dialogs;

import android.view.View;
import android.widget.AdapterView;

import app.base.BaseFragment;
import androidx.fragment.app.Fragment;
import app.dashboard.AllCallsFragment;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Set;

public final class DialFromItemClickListener implements AdapterView.OnItemClickListener {
    // 0: dial-from number picker of CallSetupDialog, otherwise: filter option picker of AllCallsFragment
    public final int listenerType;
    /**
     * Shared with the owning fragment, which reads element after the user picks; in the second
     * mode it holds a Pair instead of a key.
     */
    public final Ref.ObjectRef selectedDialFromNumberId;
    public final Fragment fragment;

    public DialFromItemClickListener(Ref.ObjectRef selectedDialFromNumberId,
            Fragment selectCampaignsFragment, int i) {
        this.listenerType = i;
        this.selectedDialFromNumberId = selectedDialFromNumberId;
        this.fragment = selectCampaignsFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long j) {
        switch (listenerType) {
            case 0:
                Ref.ObjectRef selectedDialFromNumberId = this.selectedDialFromNumberId;
                Intrinsics.checkNotNullParameter(selectedDialFromNumberId, "$selectedDialFromNumberId");
                CallSetupDialog callSetupDialog = (CallSetupDialog) this.fragment;
                Intrinsics.checkNotNullParameter(callSetupDialog, "this$0");
                Set keySet = callSetupDialog.numberMap.keySet();
                Intrinsics.checkNotNullExpressionValue(keySet, "<get-keys>(...)");
                // toList copies the keys in iteration order, and get throws if position is past
                // the end, for example position 3 with three numbers.
                selectedDialFromNumberId.element = CollectionsKt.toList(keySet).get(position);
                return;
            default:
                Ref.ObjectRef selectedDateFilterId = this.selectedDialFromNumberId;
                AllCallsFragment allCallsFragment = (AllCallsFragment) this.fragment;
                Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
                Integer valueOf = position;
                Set keySet2 = allCallsFragment.getViewModel().options.keySet();
                Intrinsics.checkNotNullExpressionValue(keySet2, "<get-keys>(...)");
                Object selectedKey = CollectionsKt.toList(keySet2).get(position);
                // The pair keeps the row position next to the key, for example (1, secondKey) for
                // the second row.
                selectedDateFilterId.element = new Pair(valueOf, selectedKey);
                return;
        }
    }
}
