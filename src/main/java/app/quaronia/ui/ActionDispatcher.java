/*
 * Runs several callbacks through one Function1, and invoke picks the branch from kind. A date
 * selection closes the picker and is written as text into a bottom-sheet date field. A list with a
 * map fills the campaign filter dropdown and resets its selected-count text to zero. Update info
 * from the Play update manager records a timestamp and starts a flexible update. Any other kind
 * fills the call details disposition dropdown from a list and shows the current disposition.
 * target and payload are set once in the constructor, and each branch casts them to its own types.
 */
package app.quaronia.ui;

import com.obvezo.salesdialer.R;

import app.adapters.SectionedArrayAdapter;
import analytics.SessionIndependentPrefs;
import app.analytics.BottomSheetBinding;
import app.binding.CallDetailsBinding;
import app.binding.FormViewsBinding;
import app.calls.CallDetailsFragment;
import app.dialogs.CampaignFilterDialog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.format.DateFormat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.obvezo.salesdialer.models.CallDetailsModel;
import com.obvezo.salesdialer.ui.home.MainActivity;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One Function1 serves several callbacks: kind picks the branch and fixes how target and payload
 * are cast. Kind 0 expects a picker and a BottomSheetBinding, kind 1 a CampaignFilterDialog and a
 * HashMap, kind 2 a MainActivity and an AppUpdateManager, and any other kind a CallDetailsFragment and a
 * CallDetailsModel. Mismatched types throw ClassCastException on invoke.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke: 0, 1 and 2 have their own cases, and every other value,
     * negative ones included, goes to the default branch.
     */
    public final int kind;
    /**
     * The object each branch acts on: the date picker, filter dialog, main activity or call
     * details fragment, depending on kind.
     */
    public final Object target;
    /**
     * The second value the branch needs: the bottom-sheet binding, the item map, the update
     * manager or the call details model.
     */
    public final Object payload;

    /**
     * The arguments arrive as target, kind, payload, an order that differs from the field order,
     * so callers must pass the kind second.
     */
    public ActionDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        // Set only in the default branch, to hold the text shown in the disposition dropdown.
        String valueOf;
        // Every branch that completes returns this same Unit instance; branches that fail throw
        // instead.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // obj is the picker's selection, a Long count of milliseconds since the epoch,
                // which DispatcherHolder forwards unchanged.
                Long selection = (Long) obj;
                final MaterialDatePicker picker = (MaterialDatePicker) this.target;
                final BottomSheetBinding binding = (BottomSheetBinding) this.payload;
                // A null selection throws here, before the unboxing on the next line.
                Intrinsics.checkNotNull(selection);
                long selectedDateTimeStamp = selection;
                Date test = new Date(selectedDateTimeStamp);
                // The pattern gives the short day name followed by day/month/year with zero-padded
                // day and month, formatted in the device's default time zone.
                String selectedFormattedDateString = DateFormat.format("EEE, dd/MM/yyyy", test).toString();
                // The picker is dismissed before the text is written, so the field is updated even
                // though the picker is already gone.
                picker.dismiss();
                ((TextInputEditText) binding.dateField).setText(selectedFormattedDateString);
                return unit;
            case 1:
                // obj is the list of dropdown items; the payload map supplies the keys passed to
                // the adapter.
                List list = (List) obj;
                CampaignFilterDialog campaignFilterDialog = (CampaignFilterDialog) this.target;
                HashMap map = (HashMap) this.payload;
                Intrinsics.checkNotNullParameter(campaignFilterDialog, "this$0");
                // A null binding means the dialog's views do not exist yet, and the access throws
                // UninitializedPropertyAccessException. The throw null after it is never reached
                // because the call before it always throws.
                FormViewsBinding formViewsBinding = campaignFilterDialog.binding;
                if (formViewsBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The adapter receives the list together with the map's key set, so the keys must
                // be prepared before this callback fires.
                SectionedArrayAdapter sectionedArrayAdapter = new SectionedArrayAdapter(campaignFilterDialog.requireContext(), list, map.keySet());
                formViewsBinding.sectionedDropdown.setAdapter(sectionedArrayAdapter);
                FormViewsBinding formViewsBinding2 = campaignFilterDialog.binding;
                if (formViewsBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The click listener gets the same list, map and dialog with its own kind 1, so
                // later clicks act on the same objects the adapter displays.
                formViewsBinding2.sectionedDropdown.setOnItemClickListener(new ItemClickListener(list, map, campaignFilterDialog, 1));
                FormViewsBinding formViewsBinding3 = campaignFilterDialog.binding;
                if (formViewsBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SectionedMaterialAutoCompleteTextView sectionedMaterialAutoCompleteTextView = formViewsBinding3.sectionedDropdown;
                // Black is resolved through the dialog context's theme and replaces whatever
                // colour the field had before.
                sectionedMaterialAutoCompleteTextView.setTextColor(sectionedMaterialAutoCompleteTextView.getResources().getColor(R.color.black, sectionedMaterialAutoCompleteTextView.getContext().getTheme()));
                // Quantity 0 and argument 0 pick the zero form of the plural, so each new list
                // resets the shown count to zero selected. false keeps setText from filtering or
                // opening the dropdown.
                sectionedMaterialAutoCompleteTextView.setText(sectionedMaterialAutoCompleteTextView.getResources().getQuantityString(R.plurals.dispositions_selected, 0, 0), false);
                return unit;
            case 2:
                // obj is the update info returned by the update manager's query.
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                MainActivity mainActivity = (MainActivity) this.target;
                final AppUpdateManager appUpdateManager = (AppUpdateManager) this.payload;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only when an update is available is anything stored or launched. For any other
                // value this branch just returns Unit.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // The preferences helper must be initialised before an available update
                    // arrives; if it is null, the else branch throws.
                    SessionIndependentPrefs analytics = mainActivity.sharedPrefHelperSessionIndependent;
                    if (analytics != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences sharedPreferences = (SharedPreferences) analytics.prefs;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The current time in milliseconds is stored under this key and applied
                        // asynchronously before the update flow starts.
                        editor.putLong("pref_in_app_update_notification_timestamp", currentTimeMillis);
                        editor.apply();
                        // A flexible update is started with the default options.
                        appUpdateManager.startUpdateFlow(appUpdateInfo, mainActivity, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPrefHelperSessionIndependent");
                        throw null;
                    }
                }
                return unit;
            default:
                // obj is the list of disposition options, and payload holds the call's saved
                // details.
                final List list2 = (List) obj;
                final CallDetailsFragment fragment = (CallDetailsFragment) this.target;
                CallDetailsModel callDetails = (CallDetailsModel) this.payload;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(callDetails, "$callDetails");
                // A null list throws here, before any view is touched.
                Intrinsics.checkNotNull(list2);
                CallDetailsBinding callDetailsBinding = fragment.binding;
                if (callDetailsBinding != null) {
                    String disposition = callDetails.disposition;
                    // A null or blank disposition, or a lone "-", all show as "None".
                    if (disposition == null || StringsKt.isBlank(disposition) || disposition.equals("-")) {
                        valueOf = "None";
                    } else {
                        // A group name is appended only when it is non-blank. For example,
                        // disposition "Interested" with group "Sales" shows "Interested : Sales",
                        // and with a blank group it shows just "Interested".
                        String dispositionGroup = callDetails.dispositionGroupName;
                        if (dispositionGroup != null && !StringsKt.isBlank(dispositionGroup)) {
                            valueOf = disposition + " : " + dispositionGroup;
                        } else {
                            valueOf = disposition;
                        }
                    }
                    SectionedMaterialAutoCompleteTextView sectionedMaterialAutoCompleteTextView2 = callDetailsBinding.dispositionDropdown;
                    // false sets the text without filtering the list or opening the dropdown, so
                    // the saved value is shown as plain text.
                    sectionedMaterialAutoCompleteTextView2.setText(valueOf, false);
                    Context context = fragment.requireContext();
                    // null is passed where the filter dialog passes map keys, so this adapter gets
                    // no key set.
                    sectionedMaterialAutoCompleteTextView2.setAdapter(new SectionedArrayAdapter(context, list2, null));
                    // The listener gets the list, this dropdown and the fragment with kind 4, so a
                    // later choice can act on the same view.
                    sectionedMaterialAutoCompleteTextView2.setOnItemClickListener(new ItemClickListener(list2, sectionedMaterialAutoCompleteTextView2, fragment, 4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return unit;
        }
    }
}
