/*
 * Records the dropdown row a user taps in the call-logs filter sheet as a pending Pair(position,
 * key), mapping the position back through the option map's key order. Kind 0 serves the call-type
 * dropdown through callTypeOptions, and any other kind serves the duration dropdown through
 * durationOptions. The pair only goes into the shared Ref.ObjectRef; nothing is written to the
 * fragment here.
 */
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
    public final int kind;
    /**
     * Holder shared with the filter sheet's Apply listener; each tap overwrites its element.
     */
    public final Ref.ObjectRef tempFilter;
    public final AnalyticsCallLogsFragment owner;

    public FilterItemClickListener(Ref.ObjectRef tempFilter, AnalyticsCallLogsFragment fragment, int kind) {
        this.kind = kind;
        this.tempFilter = tempFilter;
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0: {
                Ref.ObjectRef tempFilter = this.tempFilter;
                Intrinsics.checkNotNullParameter(tempFilter, "$tempSelectedCallStatusFilter");
                AnalyticsCallLogsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Set keys = fragment.callTypeOptions.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                // Labels were listed from values() of the same LinkedHashMap, so position indexes
                // keys in matching order. For example, tapping the second label gives position 1
                // and the second key. The key list is rebuilt on every tap.
                Object key = CollectionsKt.toList(keys).get(position);
                // The position is boxed as an Integer, and a later tap replaces the earlier pair.
                tempFilter.element = new Pair(position, key);
                return;
            }
            default: {
                Ref.ObjectRef tempFilter = this.tempFilter;
                Intrinsics.checkNotNullParameter(tempFilter, "$tempSelectedCallDurationFilter");
                AnalyticsCallLogsFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Set keys = fragment.durationOptions.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "<get-keys>(...)");
                // Same mapping as the call-type case, but over durationOptions, so the key is a
                // duration operator.
                Object key = CollectionsKt.toList(keys).get(position);
                tempFilter.element = new Pair(position, key);
                return;
            }
        }
    }
}
