/*
 * Runs one of three callbacks on the call-logs fragment, chosen by kind: a menu handler that opens
 * the filter bottom sheet, a search handler and a date-range handler. The filter sheet wires its
 * controls to three Ref.ObjectRef holders shared by the dropdown listeners, the disposition
 * callback and the Apply listener, so the dropdown listeners store choices in these holders
 * instead of writing them to the fragment. Disposition options are requested only while the
 * fragment's LiveData is empty and reach the sheet through an observer. The search and date
 * handlers both reset the fragment's call logs, show the progress indicator and call fetchCallLogs
 * with only their own arguments supplied.
 */
package app.campaignanalytics;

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

import network.VolleySingleton;

import app.binding.CallLogsFilterBinding;
import com.google.android.material.button.MaterialButton;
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
     * 0 means the filter menu click, 1 a search query, and any other value a date range. It also
     * fixes which type invoke's argument must have.
     */
    public final int kind;
    public final AnalyticsCallLogsFragment owner;

    public FilterDialogAction(AnalyticsCallLogsFragment analyticsCallLogsFragment, int kind) {
        this.kind = kind;
        this.owner = analyticsCallLogsFragment;
    }

    /**
     * obj's runtime type depends on kind: Integer for 0, String for 1, Pair otherwise. A mismatch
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
                // Only the filter menu item opens the sheet. Any other item id, or null, returns
                // with no effect.
                if (num == null || num.intValue() != R.id.action_filter) {
                    return unit;
                }
                Context context = analyticsCallLogsFragment.requireContext();
                // A new dialog and a new layout are built on each click, so an earlier opening
                // carries nothing over except what the fragment itself holds.
                BottomSheetDialog dialog = new BottomSheetDialog(context);
                LayoutInflater layoutInflater = analyticsCallLogsFragment.getLayoutInflater();
                // The inflater is cached on the fragment. It is built only on first use and then
                // reused by later openings.
                // The layout is inflated without a parent so that its root can be handed to the
                // dialog as content.
                View view = layoutInflater.inflate(R.layout.bs_filter_call_logs, null, false);
                // id of the view being looked up, reported when it is missing
                int id = R.id.callLogsFilterApply;
                // Each required child is looked up in turn, and id is advanced before every
                // lookup. On the first missing view, control falls through to the exception at the
                // end, which then names exactly that view.
                MaterialButton applyButton = ViewBindings.findChildViewById(view, R.id.callLogsFilterApply);
                if (applyButton != null) {
                    id = R.id.durationOperatorDropdown;
                    MaterialAutoCompleteTextView durationDropdown = ViewBindings.findChildViewById(view, R.id.durationOperatorDropdown);
                    if (durationDropdown != null) {
                        id = R.id.durationOperatorLayout;
                        // The TextInputLayout wrappers must exist but are not passed to the
                        // binding; only the fields inside them are.
                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.durationOperatorLayout) != null) {
                            id = R.id.durationInput;
                            TextInputEditText durationInput = ViewBindings.findChildViewById(view, R.id.durationInput);
                            if (durationInput != null) {
                                id = R.id.durationInputLayout;
                                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.durationInputLayout) != null) {
                                    id = R.id.callLogsDispositionDropdown;
                                    SectionedMaterialAutoCompleteTextView dispositionDropdown = ViewBindings.findChildViewById(view,
                                            R.id.callLogsDispositionDropdown);
                                    if (dispositionDropdown != null) {
                                        id = R.id.callLogsDispositionLayout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.callLogsDispositionLayout) != null) {
                                            id = R.id.callTypeDropdown;
                                            MaterialAutoCompleteTextView callTypeDropdown = ViewBindings.findChildViewById(view,
                                                    R.id.callTypeDropdown);
                                            if (callTypeDropdown != null) {
                                                id = R.id.callTypeLayout;
                                                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.callTypeLayout) != null) {
                                                    id = R.id.callLogsFilterClose;
                                                    MaterialButton closeButton = ViewBindings.findChildViewById(view,
                                                            R.id.callLogsFilterClose);
                                                    if (closeButton != null) {
                                                        id = R.id.callLogsFilterReset;
                                                        MaterialButton resetButton = ViewBindings.findChildViewById(view,
                                                                R.id.callLogsFilterReset);
                                                        if (resetButton != null) {
                                                            // The root must be a ConstraintLayout; any other
                                                            // root type throws ClassCastException here.
                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                            CallLogsFilterBinding filterBinding = new CallLogsFilterBinding(root, applyButton,
                                                                    durationDropdown, durationInput, dispositionDropdown, callTypeDropdown,
                                                                    closeButton, resetButton);
                                                            // Pending picks: callTypePick and durationPick
                                                            // receive Pair(position, key) from
                                                            // FilterItemClickListener, and all three holders go
                                                            // to the Apply listener.
                                                            Ref.ObjectRef callTypePick = new Ref.ObjectRef();
                                                            Ref.ObjectRef durationPick = new Ref.ObjectRef();
                                                            Ref.ObjectRef dispositionPick = new Ref.ObjectRef();
                                                            dialog.setContentView(root);
                                                            // Outside taps do not close the sheet, so it is
                                                            // closed through its own buttons.
                                                            dialog.setCanceledOnTouchOutside(false);
                                                            dialog.show();
                                                            closeButton.setOnClickListener(new DismissClickListener(dialog, 2));
                                                            resetButton.setOnClickListener(new ClickHandler(analyticsCallLogsFragment, 8, dialog));
                                                            LinkedHashMap callTypeOptions = analyticsCallLogsFragment.callTypeOptions;
                                                            Collection callTypeValues = callTypeOptions.values();
                                                            Intrinsics.checkNotNullExpressionValue(callTypeValues, "<get-values>(...)");
                                                            // Labels come from values(), while
                                                            // FilterItemClickListener maps a tapped position
                                                            // through keySet(). A LinkedHashMap iterates both in
                                                            // the same insertion order, so row i of this list
                                                            // matches key i.
                                                            List callTypeLabels = CollectionsKt.toList(callTypeValues);
                                                            // Pre-fills the current choice: the label mapped to
                                                            // the fragment's callType, or empty text when no
                                                            // entry matches. Passing false stops
                                                            // AutoCompleteTextView from filtering and popping up
                                                            // its list.
                                                            callTypeDropdown.setText((CharSequence) callTypeOptions.get(analyticsCallLogsFragment.callType), false);
                                                            callTypeDropdown.setAdapter(new ArrayAdapter<>(analyticsCallLogsFragment.requireContext(),
                                                                    R.layout.layout_item_disposition, callTypeLabels));
                                                            // Kind 0 of FilterItemClickListener resolves
                                                            // positions against callTypeOptions keys.
                                                            callTypeDropdown.setOnItemClickListener(new FilterItemClickListener(callTypePick, analyticsCallLogsFragment, 0));
                                                            LinkedHashMap durationOptions = analyticsCallLogsFragment.durationOptions;
                                                            Collection durationValues = durationOptions.values();
                                                            Intrinsics.checkNotNullExpressionValue(durationValues, "<get-values>(...)");
                                                            List durationLabels = CollectionsKt.toList(durationValues);
                                                            durationDropdown.setText((CharSequence) durationOptions.get(analyticsCallLogsFragment.durationOperator), false);
                                                            durationDropdown.setAdapter(new ArrayAdapter<>(analyticsCallLogsFragment.requireContext(),
                                                                    R.layout.layout_item_disposition, durationLabels));
                                                            // Kind 1 resolves positions against durationOptions
                                                            // keys.
                                                            durationDropdown.setOnItemClickListener(new FilterItemClickListener(durationPick, analyticsCallLogsFragment, 1));
                                                            // The number field is filled only when an operator
                                                            // is set, which matches AnalyticsRequest sending the
                                                            // value only together with an operator.
                                                            if (analyticsCallLogsFragment.durationOperator != null) {
                                                                durationInput.setText(String.valueOf(analyticsCallLogsFragment.durationFilter));
                                                            }
                                                            LiveData liveData = analyticsCallLogsFragment.dispositionOptions;
                                                            // A request is queued only while dispositionOptions holds no
                                                            // value. Once it has one, reopening the dialog sends
                                                            // nothing.
                                                            if (liveData.getValue() == null) {
                                                                CallLogsResponseHandler callLogsResponseHandler = new CallLogsResponseHandler(analyticsCallLogsFragment, 1);
                                                                ResponseAdapter requestErrorListener = new ResponseAdapter(2);
                                                                FetchRequest apiRequest2 = new FetchRequest(analyticsCallLogsFragment, callLogsResponseHandler,
                                                                        requestErrorListener, 2);
                                                                // The reply to this disposition request goes to
                                                                // CallLogsResponseHandler kind 1, and errors go to
                                                                // ResponseAdapter kind 2.
                                                                VolleySingleton.Companion.getInstance(analyticsCallLogsFragment.requireContext()).addToRequestQueue(apiRequest2);
                                                            }
                                                            LifecycleOwner lifecycleOwner = analyticsCallLogsFragment.getViewLifecycleOwner();
                                                            ResultCallback resultCallback = new ResultCallback(filterBinding, analyticsCallLogsFragment, dispositionPick, 2);
                                                            // Observing with the view lifecycle owner removes
                                                            // the observer when the fragment's view is
                                                            // destroyed. LiveData also delivers an existing
                                                            // value as soon as the observer is active, so an
                                                            // already loaded disposition list fills the sheet
                                                            // without a new request.
                                                            liveData.observe(lifecycleOwner, new ObserverAdapter(5, resultCallback));
                                                            // Apply receives all three pending holders, the
                                                            // fragment, the dialog and the binding, which also
                                                            // gives it the duration input field.
                                                            applyButton.setOnClickListener(new ApplyFilterClickListener(callTypePick, durationPick, dispositionPick,
                                                                    analyticsCallLogsFragment, dialog, filterBinding));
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
                // Reached only when a lookup returned null. The message gives the resource name of
                // the missing view; for example, it names callTypeLayout when only that wrapper is
                // absent.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
            case 1: {
                String query = (String) obj;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                // AnalyticsRequest reads the fragment's page and filter fields when it builds its
                // parameters, so any state changed here before the fetch is what gets sent.
                analyticsCallLogsFragment.resetCallLogs();
                CallLogsBinding callLogsBinding = analyticsCallLogsFragment.binding;
                if (callLogsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callLogsBinding.progressIndicator.setVisibility(View.VISIBLE);
                // Under Kotlin's $default convention, each set bit in the mask makes one parameter
                // take its default. 6 (binary 110) keeps the query and defaults both dates, so the
                // passed nulls are replaced.
                AnalyticsCallLogsFragment.fetchCallLogs$default(analyticsCallLogsFragment, query, null, null, 6);
                return unit;
            }
            default: {
                Pair dateRange = (Pair) obj;
                Intrinsics.checkNotNullParameter(analyticsCallLogsFragment, "this$0");
                analyticsCallLogsFragment.resetCallLogs();
                CallLogsBinding callLogsBinding = analyticsCallLogsFragment.binding;
                if (callLogsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                callLogsBinding.progressIndicator.setVisibility(View.VISIBLE);
                // Mask 1 defaults only the query, so the pair's first and second strings become
                // the start and end dates, and the null passed for the query is replaced by its
                // default.
                AnalyticsCallLogsFragment.fetchCallLogs$default(analyticsCallLogsFragment, null, (String) dateRange.getFirst(), (String) dateRange.getSecond(), 1);
                return unit;
            }
        }
    }
}
