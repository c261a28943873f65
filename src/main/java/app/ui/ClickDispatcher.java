/*
 * Routes clicks from many screens through one listener class. The int passed at construction
 * selects a switch branch, and that branch casts the stored target to the single type it expects.
 * Most branches forward to the target: they clear or mask a text field, open or dismiss a dialog,
 * shuffle part of a contact queue, or reset a date filter and refresh. A target whose type does
 * not match its kind throws ClassCastException on the first click, not at construction.
 */
package app.ui;

import app.analytics.BottomSheetBinding;
import app.binding.CampaignsBinding;
import app.binding.SearchableListBinding;
import androidx.viewbinding.ViewBindings;
import app.quaronia.ui.CallDispositionDialogFragment;
import app.quaronia.ui.ContactListFragment;
import app.quaronia.ui.DismissDialogListener;
import app.quaronia.ui.ChipToggleItemClickListener;
import app.quaronia.ui.PickerClickListener;
import app.dashboard.CampaignsFragment;
import app.viewmodel.DialerViewModel;
import app.campaignanalytics.AnalyticsHolderFragment;
import app.dialogs.CallSetupDialog;
import app.dialogs.CampaignFilterDialog;
import app.dialogs.SearchableListDialog;
import app.events.ListShuffled;
import kotlin.Pair;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.obvezo.salesdialer.ui.other.FragmentHolderActivity;
import com.obvezo.salesdialer.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless apart from its two final fields, so one instance can be attached to a view and reused
 * for every click on it.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector: 0 to 10 pick a specific case, and any other value, negative included, runs
     * the default branch.
     */
    public final int kind;
    /**
     * Owner of the clicked control, cast inside onClick to the type that the branch for kind
     * expects.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Copied to a local so that each branch can cast it once under its own name.
        Object target = this.target;
        switch (this.kind) {
            // Clears the field's text and then refreshes the end icon, so an icon that depends on
            // non-empty text can update. Nothing happens if the delegate has no EditText yet.
            case 0:
                ClearTextEndIconDelegate clearTextDelegate = (ClearTextEndIconDelegate) target;
                EditText editText = clearTextDelegate.editText;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.refreshIconState();
                    break;
                }
                break;
            // Opens or closes the dropdown on the delegate; the decision is made there, not here.
            case 1:
                ((DropdownMenuEndIconDelegate) target).toggleDropdown();
                break;
            // Toggles masking: an active PasswordTransformationMethod is removed to show the text,
            // and any other state, including none, gets the mask applied.
            case 2:
                PasswordToggleEndIconDelegate passwordToggleDelegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = passwordToggleDelegate.textField;
                if (textView != null) {
                    // Saved before the transformation change so the cursor can be put back
                    // afterwards; getSelectionEnd returns -1 when there is no cursor, so that case
                    // is skipped.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordToggleDelegate.textField;
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordToggleDelegate.textField.setTransformationMethod(null);
                    } else {
                        passwordToggleDelegate.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordToggleDelegate.textField.setSelection(selectionEnd);
                    }
                    // Runs after masking changes so the icon's checked state follows the new
                    // visibility.
                    passwordToggleDelegate.refreshIconState();
                    break;
                }
                break;
            case 3:
                ((MaterialTimePicker) target).dismiss();
                break;
            // Builds and shows a non-cancelable follow-up dialog, prefilled with the call notes
            // held by the fragment's view model.
            case 4:
                CallDispositionDialogFragment callDispositionDialogFragment = (CallDispositionDialogFragment) target;
                Intrinsics.checkNotNullParameter(callDispositionDialogFragment, "this$0");
                String callNotes = callDispositionDialogFragment.getViewModel().getCallNotes();
                LayoutInflater inflater = callDispositionDialogFragment.getLayoutInflater();
                View inflate = inflater.inflate(R.layout.dialog_follow_up, null, false);
                // i always holds the id of the view being looked up, so when any lookup returns
                // null the exception below names exactly that missing view.
                int i = R.id.followUpSaveButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.followUpSaveButton);
                if (materialButton != null) {
                    i = R.id.followUpText;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.followUpText);
                    if (textInputEditText != null) {
                        i = R.id.followUpTextLayout;
                        // The text layout, assignee layout and title are only checked for
                        // presence; they are not passed into the binding.
                        if ((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.followUpTextLayout) != null) {
                            i = R.id.followUpDate;
                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.followUpDate);
                            if (textInputEditText2 != null) {
                                i = R.id.followUpDateLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.followUpDateLayout);
                                if (textInputLayout2 != null) {
                                    i = R.id.followUpAssignee;
                                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(inflate, R.id.followUpAssignee);
                                    if (materialAutoCompleteTextView != null) {
                                        i = R.id.followUpAssigneeLayout;
                                        if ((TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.followUpAssigneeLayout) != null) {
                                            i = R.id.followUpTime;
                                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.followUpTime);
                                            if (textInputEditText3 != null) {
                                                i = R.id.followUpTimeLayout;
                                                TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.followUpTimeLayout);
                                                if (textInputLayout4 != null) {
                                                    i = R.id.followUpTitle;
                                                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.followUpTitle) != null) {
                                                        i = R.id.followUpCancelButton;
                                                        MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.followUpCancelButton);
                                                        if (materialButton2 != null) {
                                                            i = R.id.followUpChips;
                                                            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(inflate, R.id.followUpChips);
                                                            if (chipGroup != null) {
                                                                // The layout root is cast to CardView, so
                                                                // dialog_follow_up must have a CardView as its root
                                                                // element.
                                                                BottomSheetBinding bottomSheetBinding = new BottomSheetBinding((CardView) inflate, materialButton, textInputEditText, textInputEditText2, textInputLayout2, materialAutoCompleteTextView, textInputEditText3, textInputLayout4, materialButton2, chipGroup);
                                                                AlertDialog create = new AlertDialog.Builder(callDispositionDialogFragment.getActivity()).create();
                                                                // With cancel disabled, back presses and outside
                                                                // taps do not close the dialog; only the two buttons
                                                                // wired below can dismiss it.
                                                                create.setCancelable(false);
                                                                inflate.setBackgroundColor(ContextCompat.getColor(callDispositionDialogFragment.requireContext(), R.color.dialog_background));
                                                                create.setView(inflate);
                                                                create.show();
                                                                // A fixed list of four assignee names is the
                                                                // dropdown's only data source, and the same list
                                                                // goes to the item-click listener, so both read the
                                                                // same entries.
                                                                ArrayList arrayList = new ArrayList();
                                                                arrayList.add("Alex");
                                                                arrayList.add("Blake");
                                                                arrayList.add("Casey");
                                                                arrayList.add("Drew");
                                                                materialAutoCompleteTextView.setAdapter(new ArrayAdapter(callDispositionDialogFragment.requireContext(), R.layout.item_dropdown_options, arrayList));
                                                                // Empty map that is handed to the item-click
                                                                // listener and lives only as long as that listener
                                                                // does.
                                                                HashMap hashMap = new HashMap();
                                                                materialAutoCompleteTextView.setOnItemClickListener(new ChipToggleItemClickListener(hashMap, arrayList, callDispositionDialogFragment, bottomSheetBinding));
                                                                // Save and cancel both dismiss the same dialog and
                                                                // differ only in the kind value passed to
                                                                // DismissDialogListener.
                                                                materialButton.setOnClickListener(new DismissDialogListener(create, 1));
                                                                materialButton2.setOnClickListener(new DismissDialogListener(create, 0));
                                                                // Date and time fields keep the keyboard hidden on
                                                                // focus; their values come from the pickers attached
                                                                // to the end icons below.
                                                                textInputEditText2.setShowSoftInputOnFocus(false);
                                                                textInputEditText3.setShowSoftInputOnFocus(false);
                                                                textInputEditText.setText(callNotes);
                                                                // Kinds 0 and 1 point the date field's and the time
                                                                // field's end icons at the same listener class, both
                                                                // sharing the binding so they can write into it.
                                                                textInputLayout2.setEndIconOnClickListener(new PickerClickListener(callDispositionDialogFragment, bottomSheetBinding, 0));
                                                                textInputLayout4.setEndIconOnClickListener(new PickerClickListener(callDispositionDialogFragment, bottomSheetBinding, 1));
                                                                break;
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
                // Reached only when a required view is missing from the inflated layout;
                // getResourceName turns the saved id into a readable name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            // Shuffles a short window of contacts right after the current one, leaving the current
            // and earlier entries untouched. An empty list, or a current index on the last entry,
            // does nothing.
            case 5:
                ContactListFragment contactListFragment = (ContactListFragment) target;
                Intrinsics.checkNotNullParameter(contactListFragment, "this$0");
                DialerViewModel viewModel = contactListFragment.getViewModel();
                ArrayList arrayList2 = viewModel.contacts;
                if (!arrayList2.isEmpty() && viewModel.currentIndex != arrayList2.size() - 1) {
                    int currentIndex = viewModel.currentIndex;
                    // The end is exclusive and capped at the list size. Example: index 2 in a list
                    // of 20 shuffles sublist 3 to 8, which is positions 3 to 7. In a list of 5,
                    // the end 8 is capped to 5, so only positions 3 and 4 move.
                    int shuffleEnd = 6 + currentIndex;
                    int size = arrayList2.size();
                    if (shuffleEnd > size) {
                        shuffleEnd = size;
                    }
                    // Shuffle up to the next six entries after the current one.
                    Collections.shuffle(arrayList2.subList(currentIndex + 1, shuffleEnd));
                    // Posts a one-shot event through the view model so observers can react to the
                    // new order; it is sent only when a shuffle happened.
                    viewModel.statusEvent.setValue(ListShuffled.INSTANCE);
                    break;
                }
                break;
            // Closes the dialog with no further action.
            case 6:
                CallSetupDialog callSetupDialog = (CallSetupDialog) target;
                Intrinsics.checkNotNullParameter(callSetupDialog, "this$0");
                callSetupDialog.dismiss();
                break;
            // Closes the filter dialog without applying anything.
            case 7:
                CampaignFilterDialog campaignFilterDialog = (CampaignFilterDialog) target;
                Intrinsics.checkNotNullParameter(campaignFilterDialog, "this$0");
                campaignFilterDialog.dismiss();
                break;
            // Returns the typed text to the dialog's callback and then closes the dialog. If
            // binding was never set, it throws the Kotlin uninitialized-property error.
            case 8:
                SearchableListDialog searchableListDialog = (SearchableListDialog) target;
                Intrinsics.checkNotNullParameter(searchableListDialog, "this$0");
                SearchableListBinding searchableListBinding = searchableListDialog.binding;
                if (searchableListBinding != null) {
                    // The raw input text is passed through as is, including an empty string when
                    // nothing was typed.
                    String selectedText = searchableListBinding.inputView.getText().toString();
                    searchableListDialog.callback.onResult(selectedText);
                    searchableListDialog.dismiss();
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            // Clears the campaign date filter: hides the overlay, drops the date range, then
            // reloads both the list and the summary.
            case 9:
                CampaignsFragment campaignsFragment = (CampaignsFragment) target;
                Intrinsics.checkNotNullParameter(campaignsFragment, "this$0");
                CampaignsBinding campaignsBinding = campaignsFragment.campaignsBinding;
                if (campaignsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("campaignsBinding");
                    throw null;
                }
                campaignsBinding.overlayLayout.setVisibility(View.GONE);
                // The range is set to null before the refreshes so that both reloads run
                // unfiltered.
                campaignsFragment.getViewModel().dateRange = null;
                campaignsFragment.getViewModel().refreshList(true);
                campaignsFragment.getViewModel().refreshSummary(true);
                break;
            // Forwards the click to the activity's own handler.
            case 10:
                int holderId = FragmentHolderActivity.HOLDER_ID;
                FragmentHolderActivity fragmentHolderActivity = (FragmentHolderActivity) target;
                Intrinsics.checkNotNullParameter(fragmentHolderActivity, "this$0");
                fragmentHolderActivity.handleClick();
                break;
            // Clears the analytics date range to a pair of nulls and reapplies the filter with no
            // bounds. This branch runs for kind 11 and any unmatched kind.
            default:
                AnalyticsHolderFragment analyticsHolderFragment = (AnalyticsHolderFragment) target;
                Intrinsics.checkNotNullParameter(analyticsHolderFragment, "this$0");
                // Publishing the null pair to the LiveData lets observers of the range see it
                // cleared, alongside the direct applyFilter call.
                Pair pair2 = new Pair(null, null);
                analyticsHolderFragment.dateRangeLiveData.setValue(pair2);
                analyticsHolderFragment.applyFilter(null, null);
                break;
        }
    }
}
