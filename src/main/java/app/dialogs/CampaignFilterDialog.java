/*
 * Builds a non-cancelable dialog from the dialog_campaign_rerun layout for the campaign named by
 * campaignToken, using a view binding that onCreateView fills and onViewCreated wires up.
 * onViewCreated requests data through VolleySingleton only when viewModel is still empty, and an
 * observer tied to the view lifecycle reacts to each value it holds. That observer shares a
 * disposition map with the cancel-button listener, while an operator dropdown and the same
 * listener share a holder for the chosen comparison key. onCreateView must run first, since every
 * step of onViewCreated reads binding and throws when it is unset.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import androidx.viewbinding.ViewBindings;
import app.binding.FormViewsBinding;
import app.quaronia.ui.ActionDispatcher;
import app.quaronia.ui.ObserverAdapter;
import network.VolleySingleton;
import app.ui.ClickDispatcher;
import app.net.parse.ResponseAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import fragment.BaseDialogFragment;
import androidx.lifecycle.LifecycleOwner;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public final class CampaignFilterDialog extends BaseDialogFragment {
    public final String userHash;
    public final String campaignToken;
    /**
     * Supplied by whoever opens the dialog; in DispatchingClickListener it is a
     * RerunResultListener. Nothing in this class invokes it directly.
     */
    public final Function1 callback;
    /**
     * Starts with no value. A null value is what makes onViewCreated send the fetch, so once a
     * value is set, a recreated view reuses it instead of fetching again.
     */
    public final MutableLiveData viewModel;
    /**
     * Set only by onCreateView; each method that reads it treats null as an error and throws.
     */
    public FormViewsBinding binding;

    public CampaignFilterDialog(String userHash, String campaignToken, Function1 callback)
    {
        this.userHash = userHash;
        this.campaignToken = campaignToken;
        this.callback = callback;
        this.viewModel = new MutableLiveData();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout constants, so the dialog
                // spans the screen width and is as tall as its content.
                window.setLayout(-1, -2);
            }
        }

        dialog = this.dialog;

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }

        dialog = this.dialog;
        if (dialog != null) {
            // Back press and outside touches cannot dismiss it, so the dialog stays until code
            // dismisses it.
            dialog.setCancelable(false);
        }

    }

    @Override
    public final void onViewCreated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        FormViewsBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Goes on the binding's submitButton slot, which onCreateView fills with the
        // rerunCancelButton view; kind 7 selects what ClickDispatcher does for this dialog.
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 7);
        binding.submitButton.setOnClickListener(clickDispatcher);
        MutableLiveData model = this.viewModel;
        // Fetch only when nothing is cached: a view recreated while this fragment instance lives
        // keeps the earlier value and skips the request.
        if (model.getValue() == null) {
            RerunCallback rerunCallback = new RerunCallback(this, 2);
            ResponseAdapter settingsRequest = new ResponseAdapter(25);
            FetchRequest apiRequest = new FetchRequest(this, rerunCallback, settingsRequest, 0);
            VolleySingleton.Companion analytics = VolleySingleton.Companion;
            Context context = this.requireContext();
            VolleySingleton provider = analytics.getInstance(context);
            // Queued on the VolleySingleton instance for this context; the response is handled by
            // the RerunCallback and ResponseAdapter passed in, not by code in this method.
            provider.enqueue(apiRequest);
        }

        // Shared by the observer action and the cancel-button listener, so both work on the same
        // map; it is created anew on each onViewCreated, so a recreated view starts with an empty
        // one.
        HashMap selectedDispositions = new HashMap();
        LifecycleOwner owner = getViewLifecycleOwner();
        Observer observer = new ObserverAdapter(3, new ActionDispatcher(this, 1, selectedDispositions));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and
        // because LiveData hands its current value to a new active observer, a value cached from
        // an earlier view is applied again right away.
        model.observe(owner, observer);
        FormViewsBinding binding1 = this.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        CheckedVisibilityListener firstRadioListener = new CheckedVisibilityListener(this, 0);
        binding1.firstRadio.setOnCheckedChangeListener(firstRadioListener);
        // Holds the chosen operator key. It starts at greater_than to match the text shown in the
        // dropdown, and the dropdown listener and the cancel-button listener get this same holder.
        Ref.ObjectRef teamHolder = new Ref.ObjectRef();
        teamHolder.element =  "greater_than";
        // Maps operator keys to labels. LinkedHashMap keeps insertion order, so the values list is
        // Greater Than, Less Than, Equal To, and index 0 matches the holder's default key.
        LinkedHashMap options = new LinkedHashMap();
        options.put("greater_than", "Greater Than");
        options.put("less_than", "Less Than");
        options.put("equal", "Equal To");
        FormViewsBinding binding2 = this.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        Collection collection = options.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        List list = CollectionsKt.toList((Iterable)collection);
        CharSequence sequence = (CharSequence)list.get(0);
        // Passing false sets the text without running the adapter's filter, so setting the default
        // does not pop up a filtered list.
        binding2.dropdownField.setText(sequence, false);
        Context context = this.requireContext();
        collection = options.values();
        Intrinsics.checkNotNullExpressionValue(collection, "<get-values>(...)");
        list = CollectionsKt.toList((Iterable)collection);
        // A fresh list of the same labels in the same order, so adapter position 1 is Less Than,
        // whose key in options is less_than.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.item_dropdown_options, (List)list);
        FormViewsBinding binding3 = this.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding3.dropdownField.setAdapter(adapter);
        FormViewsBinding binding4 = this.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Receives the same holder and label map, so whatever it stores in the holder is what the
        // cancel-button listener later reads.
        SelectionClickListener selectionListener = new SelectionClickListener(teamHolder, options, 0);
        binding4.dropdownField.setOnItemClickListener(selectionListener);
        FormViewsBinding binding5 = this.binding;
        if (binding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Same listener class as the first radio button, told apart by the second argument 1.
        CheckedVisibilityListener secondRadioListener = new CheckedVisibilityListener(this, 1);
        binding5.secondRadio.setOnCheckedChangeListener(secondRadioListener);
        FormViewsBinding binding6 = this.binding;
        if (binding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // The map and holder are passed by reference, so changes made later by the observer
            // and the dropdown are visible to this listener at click time. The binding's
            // cancelButton slot holds the rerunSubmitButton view.
            RerunClickListener rerunListener = new RerunClickListener(this, selectedDispositions, teamHolder);
            binding6.cancelButton.setOnClickListener(rerunListener);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Inflated with attachToRoot false; the returned root is added by the dialog itself.
        View view = inflater.inflate(R.layout.dialog_campaign_rerun, container, false);
        // Each required child is looked up in turn, and viewId is set before every lookup, so when
        // one fails, viewId still names the missing view for the error at the end.
        int viewId = R.id.rerunFilter2;

        // rerunFilter2 here, and rerunFilter1, rerunFilter0 and rerunTitle further down, are only
        // checked to exist; none of them is kept in the binding.
        if ((MaterialRadioButton) ViewBindings.findChildViewById(view, viewId) != null) {
            viewId = R.id.rerunDispositionDropdown;
            SectionedMaterialAutoCompleteTextView sectionedMaterialAutoCompleteTextView = (SectionedMaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, viewId);
            if (sectionedMaterialAutoCompleteTextView != null) {
                viewId = R.id.rerunChipGroup;
                ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, viewId);
                if (chipGroup != null) {
                    viewId = R.id.rerunChipScroll;
                    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(view, viewId);
                    if (horizontalScrollView != null) {
                        viewId = R.id.rerunFilter3;
                        // The binding's firstRadio is rerunFilter3 and its secondRadio is
                        // rerunFilter4; the disposition and operator layouts fill firstInputLayout
                        // and secondInputLayout.
                        MaterialRadioButton firstRadio = (MaterialRadioButton) ViewBindings.findChildViewById(view, viewId);
                        if (firstRadio != null) {
                            viewId = R.id.rerunDispositionLayout;
                            TextInputLayout firstInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, viewId);
                            if (firstInputLayout != null) {
                                viewId = R.id.rerunOperatorDropdown;
                                MaterialAutoCompleteTextView dropdownField = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, viewId);
                                if (dropdownField != null) {
                                    viewId = R.id.rerunOperatorLayout;
                                    TextInputLayout secondInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, viewId);
                                    if (secondInputLayout != null) {
                                        viewId = R.id.rerunFilter4;
                                        MaterialRadioButton secondRadio = (MaterialRadioButton) ViewBindings.findChildViewById(view, viewId);
                                        if (secondRadio != null) {
                                            viewId = R.id.rerunDurationInput;
                                            TextInputEditText inputField = (TextInputEditText) ViewBindings.findChildViewById(view, viewId);
                                            if (inputField != null) {
                                                viewId = R.id.rerunDurationLayout;
                                                TextInputLayout thirdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, viewId);
                                                if (thirdInputLayout != null) {
                                                    viewId = R.id.rerunCancelButton;
                                                    // The binding slot named submitButton takes the
                                                    // rerunCancelButton view, and the cancelButton slot
                                                    // below takes rerunSubmitButton; onViewCreated
                                                    // attaches listeners by slot, not by id.
                                                    MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                                                    if (submitButton != null) {
                                                        viewId = R.id.rerunFilter1;
                                                        if ((MaterialRadioButton) ViewBindings.findChildViewById(view, viewId) != null) {
                                                            viewId = R.id.rerunFilter0;
                                                            if ((MaterialRadioButton) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                viewId = R.id.rerunProgress;
                                                                LinearProgressIndicator linearProgressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, viewId);
                                                                if (linearProgressIndicator != null) {
                                                                    viewId = R.id.rerunRadioGroup;
                                                                    RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, viewId);
                                                                    if (radioGroup != null) {
                                                                        viewId = R.id.rerunSubmitButton;
                                                                        MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, viewId);
                                                                        if (cancelButton != null) {
                                                                            viewId = R.id.rerunTitle;
                                                                            if ((TextView) ViewBindings.findChildViewById(view, viewId) != null) {
                                                                                // The inflated root must itself be a
                                                                                // ConstraintLayout, or this cast throws
                                                                                // ClassCastException.
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                                                FormViewsBinding binding = new FormViewsBinding(constraintLayout, sectionedMaterialAutoCompleteTextView, chipGroup, horizontalScrollView, firstRadio, firstInputLayout, dropdownField, secondInputLayout, secondRadio, inputField, thirdInputLayout, submitButton, 
                                                                                        linearProgressIndicator, radioGroup, cancelButton);
                                                                                this.binding = binding;
                                                                                Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
                                                                                return constraintLayout;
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
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached whenever a lookup returns null. Example: if rerunChipGroup is missing, the chain
        // stops there with viewId set to it, and getResourceName gives its
        // package:id/rerunChipGroup form for the message.
        Resources res = view.getResources();
        String resourceName = res.getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
