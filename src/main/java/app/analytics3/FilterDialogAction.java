package app.analytics3;

import bindings.CallLogsBinding;
import androidx.viewbinding.ViewBindings;

import app.quaronia.ui.ObserverAdapter;

import app.dialogs.FetchRequest;

import app.adapters.ClickHandler;

import app.dashboard.DismissClickListener;
import app.dashboard.ResultCallback;

import app.net.parse.ResponseAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import network.Analytics;

import app.binding.CallLogsFilterBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.R;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

// Callbacks of the call logs screen: opening the filter dialog and reloading the call logs for a search query or a date range
public final class FilterDialogAction implements Function1 {
    /**
     * kind picks the callback: 0 reacts to a clicked view id, 1 reloads for a search query, any
     * other value reloads for a start and end date pair.
     */
    public final int kind;
    public final AnalyticsCallLogsFragment owner;

    public FilterDialogAction(AnalyticsCallLogsFragment analyticsCallLogsFragment, int kind) {
        this.kind = kind;
        this.owner = analyticsCallLogsFragment;
    }

    /**
     * obj's runtime type depends on kind: Integer for 0, String for 1, Pair2 otherwise. A mismatch
     * fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final AnalyticsCallLogsFragment analyticsCallLogsFragment = this.owner;
        switch (this.kind) {
            case 0: {
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                // Only the filter button opens the dialog. A null id or any other id returns Unit
                // with no effect.
                if (num == null || num.intValue() != R.id.action_filter) {
                    return unit;
                }
                Context context = analyticsCallLogsFragment.requireContext();
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                LayoutInflater layoutInflater = analyticsCallLogsFragment.getLayoutInflater();
                // The inflater is cached on the fragment. It is built only on first use and then
                // reused by later openings.
                // The layout is inflated without a parent so that its root can be handed to the
                // dialog as content.
                View view = layoutInflater.inflate(2131427363, null, false);
                // id of the view being looked up, reported when it is missing
                int id = 2131230911;
                // The lookups are nested, so the first child that is missing leaves id pointing at
                // it and falls through to the throw below. The binding is built only when all
                // eleven lookups succeed.
                MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131230911);
                if (applyButton != null) {
                    id = 2131230966;
                    MaterialAutoCompleteTextView durationDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, 2131230966);
                    if (durationDropdown != null) {
                        id = 2131230968;
                        // The four TextInputLayout lookups are only checked for presence. They are
                        // not kept or passed into the binding.
                        if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131230968) != null) {
                            id = 2131230971;
                            TextInputEditText durationInput = (TextInputEditText) ViewBindings.findChildViewById(view, 2131230971);
                            if (durationInput != null) {
                                id = 2131230973;
                                if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131230973) != null) {
                                    id = 2131230978;
                                    SectionedMaterialAutoCompleteTextView dispositionDropdown = (SectionedMaterialAutoCompleteTextView) ViewBindings.findChildViewById(view,
                                            2131230978);
                                    if (dispositionDropdown != null) {
                                        id = 2131230981;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131230981) != null) {
                                            id = 2131230988;
                                            MaterialAutoCompleteTextView callTypeDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view,
                                                    2131230988);
                                            if (callTypeDropdown != null) {
                                                id = 2131230990;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, 2131230990) != null) {
                                                    id = 2131231031;
                                                    MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                            2131231031);
                                                    if (closeButton != null) {
                                                        id = 2131231054;
                                                        MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(view,
                                                                2131231054);
                                                        if (resetButton != null) {
                                                            // The cast assumes the inflated root is a
                                                            // ConstraintLayout. Any other root type throws
                                                            // ClassCastException.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            CallLogsFilterBinding activityDialerBinding = new CallLogsFilterBinding(root, applyButton,
                                                                    durationDropdown, durationInput, dispositionDropdown, callTypeDropdown,
                                                                    closeButton, resetButton);
                                                            // These hold the pending call type pick, the pending
                                                            // duration pick and a value filled through
                                                            // ResultCallback. The apply listener receives all
                                                            // three, so nothing picked reaches the fragment
                                                            // until apply is pressed.
                                                            Ref.ObjectRef refHolder = new Ref.ObjectRef();
                                                            Ref.ObjectRef refHolder2 = new Ref.ObjectRef();
                                                            Ref.ObjectRef refHolder3 = new Ref.ObjectRef();
                                                            dialog.setContentView(root);
                                                            // A touch outside the dialog does not cancel it, so
                                                            // an accidental tap keeps the pending picks.
                                                            dialog.setCanceledOnTouchOutside(false);
                                                            dialog.show();
                                                            closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
                                                            resetButton.setOnClickListener(new ClickHandler(analyticsCallLogsFragment, 8, dialog));
                                                            LinkedHashMap linkedHashMap = analyticsCallLogsFragment.callTypeOptions;
                                                            Collection callTypeValues = linkedHashMap.values();
                                                            Intrinsics.checkNotNullExpressionValue(callTypeValues, "<get-values>(...)");
                                                            // Labels come from values() of a LinkedHashMap in
                                                            // insertion order. List position i therefore matches
                                                            // the i-th key that FilterItemClickListener reads
                                                            // back.
                                                            List callTypeLabels = CollectionsKt.toList((Iterable) callTypeValues);
                                                            // This shows the label of the current call type.
                                                            // With filter=false, setting the text does not open
                                                            // or filter the suggestion list. A callType that is
                                                            // not a key gives null, so no label is shown.
                                                            callTypeDropdown.setText((CharSequence) linkedHashMap.get(analyticsCallLogsFragment.callType), false);
                                                            Context callTypeContext = analyticsCallLogsFragment.requireContext();
                                                            callTypeDropdown.setAdapter(new ArrayAdapter<>(callTypeContext,
                                                                    R.layout.layout_item_disposition, callTypeLabels));
                                                            callTypeDropdown.setOnItemClickListener(new FilterItemClickListener(refHolder, analyticsCallLogsFragment, 0));
                                                            LinkedHashMap linkedHashMap2 = analyticsCallLogsFragment.durationOptions;
                                                            Collection durationValues = linkedHashMap2.values();
                                                            Intrinsics.checkNotNullExpressionValue(durationValues, "<get-values>(...)");
                                                            List durationLabels = CollectionsKt.toList((Iterable) durationValues);
                                                            durationDropdown.setText((CharSequence) linkedHashMap2.get(analyticsCallLogsFragment.callFilter), false);
                                                            Context durationContext = analyticsCallLogsFragment.requireContext();
                                                            durationDropdown.setAdapter(new ArrayAdapter<>(durationContext,
                                                                    R.layout.layout_item_disposition, durationLabels));
                                                            durationDropdown.setOnItemClickListener(new FilterItemClickListener(refHolder2, analyticsCallLogsFragment, 1));
                                                            // The numeric duration is shown only while a
                                                            // duration operator is set. This matches the
                                                            // request, which sends the value only together with
                                                            // the operator.
                                                            if (analyticsCallLogsFragment.callFilter != null) {
                                                                durationInput.setText(String.valueOf(analyticsCallLogsFragment.durationFilter));
                                                            }
                                                            LiveData liveData = analyticsCallLogsFragment.liveFilter;
                                                            // A request is queued only while liveFilter holds no
                                                            // value. Once it has one, reopening the dialog sends
                                                            // nothing.
                                                            if (liveData.getValue() == null) {
                                                                CallLogsResponseHandler callLogsResponseHandler = new CallLogsResponseHandler(analyticsCallLogsFragment, 1);
                                                                ResponseAdapter requestErrorListener = new ResponseAdapter(2);
                                                                FetchRequest apiRequest2 = new FetchRequest(analyticsCallLogsFragment, callLogsResponseHandler,
                                                                        requestErrorListener, 2);
                                                                Analytics.Companion.getInstance(analyticsCallLogsFragment.requireContext()).addToRequestQueue(apiRequest2);
                                                            }
                                                            LifecycleOwner lifecycleOwner = analyticsCallLogsFragment.getViewLifecycleOwner();
                                                            ResultCallback resultCallback = new ResultCallback(activityDialerBinding, analyticsCallLogsFragment, refHolder3, 2);
                                                            // The observer is bound to the view lifecycle, so
                                                            // LiveData drops it when the fragment's view is
                                                            // destroyed. A value that is already present is
                                                            // delivered on attach.
                                                            liveData.observe(lifecycleOwner, new ObserverAdapter(5, resultCallback));
                                                            applyButton.setOnClickListener(new CallDurationClickListener(refHolder, refHolder2, refHolder3,
                                                                    analyticsCallLogsFragment, dialog, activityDialerBinding));
                                                            return unit;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. The message names the resource of the
                // last id tried.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            // Search: the old logs are cleared and the spinner is shown before the fetch.
            case 1: {
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                analyticsCallLogsFragment.resetCallLogs();
                CallLogsBinding callLogsBinding = analyticsCallLogsFragment.binding;
                if (callLogsBinding == null) {
                    // A null binding means the view does not exist. This call always throws, so
                    // the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) callLogsBinding.progressIndicator).setVisibility(0);
                // Mask 6 is 0b110, so the second and third parameters, the start and end dates,
                // take their defaults and only the query is passed.
                AnalyticsCallLogsFragment.fetchCallLogs$default(analyticsCallLogsFragment, query, null, null, 6);
                return unit;
            }
            default: {
                Pair pair2 = (Pair) obj;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                analyticsCallLogsFragment.resetCallLogs();
                CallLogsBinding callLogsBinding2 = analyticsCallLogsFragment.binding;
                if (callLogsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((CircularProgressIndicator) callLogsBinding2.progressIndicator).setVisibility(0);
                // Mask 1 is 0b001, so only the query takes its default. first and second are used
                // as the start and end dates.
                AnalyticsCallLogsFragment.fetchCallLogs$default(analyticsCallLogsFragment, null, (String) pair2.getFirst(), (String) pair2.getSecond(), 1);
                return unit;
            }
        }
    }
}
