/*
 * Fills a filter dropdown once its options have arrived, and kind picks the screen and the data.
 * Kind 0 takes a disposition list for the call-log filter, kind 1 a campaign map for the same
 * filter, and any other kind a disposition list for the analytics call-log filter. Each branch
 * sets the shown text from the fragment's current selection, installs an adapter over the options
 * and passes the options and selectionRef to a click listener. Kinds 0 and 1 need a ReportData
 * binding and an AllCallsFragment owner. The other kind needs CallLogsFilterBinding and
 * AnalyticsCallLogsFragment, or the casts throw.
 */
package app.dashboard;

import com.obvezo.salesdialer.R;
import android.content.Context;
import android.widget.ArrayAdapter;

import app.binding.CallLogsFilterBinding;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import app.adapters.SectionedArrayAdapter;
import app.campaignanalytics.AnalyticsCallLogsFragment;
import app.quaronia.ui.ItemClickListener;
import app.dialogs.SelectionClickListener;
import app.base.BaseFragment;
import kotlin.jvm.functions.Function1;
import dispositions.Disposition;
import app.reports.ReportData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object binding;
    public final BaseFragment owner;
    public final Ref.ObjectRef selectionRef;

    public ResultCallback(Object binding, BaseFragment baseFragment, Ref.ObjectRef refHolder, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.owner = baseFragment;
        this.selectionRef = refHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                ReportData reportData = (ReportData) this.binding;
                AllCallsFragment allCallsFragment = (AllCallsFragment) this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment, "this$0");
                ArrayList arrayList = new ArrayList();
                // A placeholder with id "-1" goes first, so the list always has at least one item
                // and position 0 is "All Dispositions".
                arrayList.add(new Disposition("-1", "All Dispositions", null, 12));
                arrayList.addAll(list);
                String str;
                Disposition disposition = allCallsFragment.selectedDisposition;
                // With no selection, or a selection without a name, the text falls back to the
                // placeholder's name.
                if (disposition == null || (str = disposition.name) == null) {
                    str = ((Disposition) arrayList.get(0)).name;
                }
                SectionedMaterialAutoCompleteTextView sectionedMaterialAutoCompleteTextView = (SectionedMaterialAutoCompleteTextView) reportData.getDispositionInput();
                sectionedMaterialAutoCompleteTextView.setText(str, false);
                ArrayAdapter sectionedArrayAdapter = new SectionedArrayAdapter(allCallsFragment.getActivityContext(), arrayList, null);
                sectionedMaterialAutoCompleteTextView.setAdapter(sectionedArrayAdapter);
                // The listener gets the same list the adapter shows, placeholder included, so a
                // clicked position points to the same entry in both.
                sectionedMaterialAutoCompleteTextView.setOnItemClickListener(new ItemClickListener(arrayList, reportData, this.selectionRef, 2));
                return Unit.INSTANCE;
            case 1:
                LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
                AllCallsFragment allCallsFragment2 = (AllCallsFragment) this.owner;
                Intrinsics.checkNotNullParameter(allCallsFragment2, "this$0");
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                // LinkedHashMap accepts a null key and keeps insertion order, so "All Campaigns"
                // is the first value shown. If the incoming map also has a null key, putAll
                // replaces that name, but the entry stays first.
                linkedHashMap2.put(null, "All Campaigns");
                linkedHashMap2.putAll(linkedHashMap);
                MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ((ReportData) this.binding).campaignInput;
                // A null selectedCampaign shows "All Campaigns". An id that is missing from the map
                // shows empty text.
                materialAutoCompleteTextView.setText((CharSequence) linkedHashMap2.get(allCallsFragment2.selectedCampaign), false);
                Context context = allCallsFragment2.getActivityContext();
                Collection collectionValues = linkedHashMap2.values();
                Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
                // Shows the map's values in insertion order, while SelectionClickListener receives
                // the map itself.
                ArrayAdapter arrayAdapter = new ArrayAdapter(context, R.layout.item_dropdown_options, CollectionsKt.toList((Iterable) collectionValues));
                materialAutoCompleteTextView.setAdapter(arrayAdapter);
                materialAutoCompleteTextView.setOnItemClickListener(new SelectionClickListener(this.selectionRef, linkedHashMap2, 1));
                return Unit.INSTANCE;
            default:
                List list2 = (List) obj;
                AnalyticsCallLogsFragment analyticsCallLogsFragment = (AnalyticsCallLogsFragment) this.owner;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                Disposition disposition2 = analyticsCallLogsFragment.selectedDisposition;
                String str2 = disposition2 != null ? disposition2.name : null;
                // This path adds no placeholder. With no selected name, the first loaded
                // disposition is shown, and an empty list makes get(0) throw.
                if (str2 == null) {
                    str2 = ((Disposition) list2.get(0)).name;
                }
                SectionedMaterialAutoCompleteTextView sectionedMaterialAutoCompleteTextView2 = (SectionedMaterialAutoCompleteTextView) ((CallLogsFilterBinding) this.binding).dispositionDropdown;
                sectionedMaterialAutoCompleteTextView2.setText(str2, false);
                Context context2 = analyticsCallLogsFragment.getActivityContext();
                Intrinsics.checkNotNull(list2);
                ArrayAdapter sectionedArrayAdapter2 = new SectionedArrayAdapter(context2, list2, null);
                sectionedMaterialAutoCompleteTextView2.setAdapter(sectionedArrayAdapter2);
                sectionedMaterialAutoCompleteTextView2.setOnItemClickListener(new ItemClickListener(list2, sectionedMaterialAutoCompleteTextView2, this.selectionRef, 3));
                return Unit.INSTANCE;
        }
    }
}
