package app.campaignanalytics;

import android.view.View;
import android.widget.AdapterView;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Set;

// Listens for user selection from filter dropdowns and updates temporary filter values
public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * kind 0 records a call type pick. Any other kind records a duration pick.
     */
    public final int kind;
    public final Ref.ObjectRef tempFilter;
    public final AnalyticsCallLogsFragment owner;

    public FilterItemClickListener(Ref.ObjectRef refHolder, AnalyticsCallLogsFragment analyticsCallLogsFragment, int kind) {
        this.kind = kind;
        this.tempFilter = refHolder;
        this.owner = analyticsCallLogsFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                Ref.ObjectRef refHolder = this.tempFilter;
                Intrinsics.checkNotNullParameter(refHolder, "$tempSelectedCallStatusFilter");
                AnalyticsCallLogsFragment analyticsCallLogsFragment = this.owner;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                Integer numValueOf = position;
                Set setKeySet = analyticsCallLogsFragment.callTypeOptions.keySet();
                Intrinsics.checkNotNullExpressionValue(setKeySet, "<get-keys>(...)");
                // position indexes keys in the same insertion order used for the dropdown labels.
                // If the map changed after the adapter was built, the key can differ or get throws
                // IndexOutOfBoundsException.
                Object key = CollectionsKt.toList(setKeySet).get(position);
                // Each pick replaces the held pair, so the last pick wins. Only the holder is
                // written here; the fragment's filter is left unchanged.
                refHolder.element = new Pair(numValueOf, key);
                return;
            }
            default: {
                Ref.ObjectRef refHolder2 = this.tempFilter;
                Intrinsics.checkNotNullParameter(refHolder2, "$tempSelectedCallDurationFilter");
                AnalyticsCallLogsFragment analyticsCallLogsFragment2 = this.owner;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment2, "this$0");
                Integer numValueOf2 = position;
                Set setKeySet2 = analyticsCallLogsFragment2.durationOptions.keySet();
                Intrinsics.checkNotNullExpressionValue(setKeySet2, "<get-keys>(...)");
                Object key2 = CollectionsKt.toList(setKeySet2).get(position);
                refHolder2.element = new Pair(numValueOf2, key2);
                return;
            }
        }
    }
}
