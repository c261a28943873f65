/*
 * Shows a dialog that cannot be cancelled, for setting up a campaign's calls: its name, the
 * outgoing number to dial from, the call scripts attached to it, and its country. The constructor
 * turns the outgoing numbers into an id-to-name map headed by a "0" entry. onCreateView finds the
 * views and stores them in binding, and onViewCreated then fills them from campaign and the script
 * list and wires the listeners. Selected scripts live as chips in a map keyed by script id;
 * addChip fills that map, and the submit listener receives it along with a shared holder for the
 * chosen dial-from id. finishLoading puts the buttons back into a usable state and hides the
 * progress bar.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import app.adapters.CustomDropDownAdapter;
import app.binding.ThemeAttributes;
import app.quaronia.ui.ClickAction;
import app.quaronia.ui.ChipToggleItemClickListener;
import app.ui.ClickDispatcher;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;
import com.obvezo.salesdialer.models.CallScriptData;
import com.obvezo.salesdialer.models.CampaignData;
import com.obvezo.salesdialer.models.OutgoingNumber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class CallSetupDialog extends DialogFragment
{

    public final String userHash;

    public final CampaignData campaign;

    /**
     * Holds CallScriptData elements. onViewCreated reads scriptId and scriptName from each one and
     * drops any script with either field null.
     */
    public final ArrayList callScripts;

    public final Function0 listener;

    /**
     * Maps outgoing number ids to display names. LinkedHashMap keeps insertion order, so the "0"
     * entry stays first and the numbers follow in the order the list gave them.
     */
    public final LinkedHashMap numberMap;

    /**
     * Set in onCreateView and null before it. addChip, finishLoading and onViewCreated all read
     * it, so they only work once the view exists. normalIcon holds the scripts dropdown,
     * focusedIcon the chip group, disabledIcon the campaign name field, selectedIcon the country
     * picker, selectedDisabledIcon the number dropdown, hoverIcon the progress bar, pressedIcon
     * the submit button and tintPaint the cancel button.
     */
    public ThemeAttributes binding;

    /**
     * Every number in callingNumbersList needs a non-null numberId and friendlyName, or
     * requireNonNull throws NullPointerException at the first one missing. A repeated id keeps its
     * first position but takes the later name, and a number whose id is "0" would replace the
     * "Randomize" label in place.
     */
    public CallSetupDialog(String userHash, CampaignData data, ArrayList callingNumbersList, ArrayList callScriptsList, Function0 listener)
    {
        super();
        this.userHash = userHash;
        campaign = data;
        callScripts = callScriptsList;
        this.listener = listener;
        numberMap = new LinkedHashMap();
        // Key "0" lets the dialer pick a random outgoing number
        numberMap.put("0", "Randomize");
        for (OutgoingNumber number : (ArrayList<OutgoingNumber>) callingNumbersList)
        {
            String numberId = number.numberId;
            Objects.requireNonNull(numberId);
            String friendlyName = number.friendlyName;
            Objects.requireNonNull(friendlyName);
            numberMap.put(numberId, friendlyName);
        }
    }

    /**
     * Builds one removable chip for a script and records it in two places: as a child of the chip
     * group and in chipMap under scriptId. The chip is created with no attribute set, so its look
     * is set in code. Its close icon gets a ClickAction bound to this chip, map and id.
     * requireContext throws if the fragment is not attached, and binding must already be set.
     */
    public final void addChip(HashMap chipMap, String text, String scriptId)
    {
        Chip chip = new Chip(requireContext(), null);
        chip.setText(text);
        chip.setMaxLines(1);
        chip.setCloseIconVisible(true);
        chip.setTextAppearance(R.style.ChipTextAppearance);
        chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)));
        chip.setChipStrokeWidth(5F);
        chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.white)));
        chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorPrimary)));
        chip.setOnCloseIconClickListener(new ClickAction(this, chip, chipMap, scriptId));
        ((ChipGroup) binding.focusedIcon).addView(chip);
        chipMap.put(scriptId, chip);
    }

    /**
     * Sets the submit button's label back to the submit string, enables both submit and cancel,
     * and hides the progress bar. It only touches views, so it has to run on the main thread after
     * onCreateView.
     */
    public final void finishLoading()
    {
        ((MaterialButton) binding.pressedIcon).setText(getString(R.string.submit));
        ((MaterialButton) binding.pressedIcon).setEnabled(true);
        ((MaterialButton) binding.tintPaint).setEnabled(true);
        ((LinearProgressIndicator) binding.hoverIcon).setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState)
    {
        // attachToRoot is false, so the view is returned here and the dialog attaches it.
        View view = inflater.inflate(R.layout.dialog_call_setup, group, false);
        // i always holds the id being looked up, so the exception at the end names the first view
        // that was not found.
        int i;
        i = R.id.setupScriptsDropdown;
        MaterialAutoCompleteTextView scriptsDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.setupScriptsDropdown);
        if (scriptsDropdown != null)
        {
            i = R.id.setupScriptChips;
            ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(view, R.id.setupScriptChips);
            if (chipGroup != null)
            {
                i = R.id.setupChipScroll;
                // The scroll view, both text input layouts, the number label and the title are
                // only checked for presence; none of them is kept in binding.
                if ((HorizontalScrollView) ViewBindings.findChildViewById(view, R.id.setupChipScroll) != null)
                {
                    i = R.id.setupScriptsLayout;
                    if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.setupScriptsLayout) != null)
                    {
                        i = R.id.setupCampaignName;
                        TextInputEditText campaignNameText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.setupCampaignName);
                        if (campaignNameText != null)
                        {
                            i = R.id.setupCampaignNameLayout;
                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.setupCampaignNameLayout) != null)
                            {
                                i = R.id.setupCancelButton;
                                MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.setupCancelButton);
                                if (cancelButton != null)
                                {
                                    i = R.id.setupCountryPicker;
                                    CountryCodePicker countryPicker = (CountryCodePicker) ViewBindings.findChildViewById(view, R.id.setupCountryPicker);
                                    if (countryPicker != null)
                                    {
                                        i = R.id.setupNumberDropdown;
                                        MaterialAutoCompleteTextView numberDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.setupNumberDropdown);
                                        if (numberDropdown != null)
                                        {
                                            i = R.id.setupNumberLayout;
                                            if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.setupNumberLayout) != null)
                                            {
                                                i = R.id.setupNumberLabel;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.setupNumberLabel) != null)
                                                {
                                                    i = R.id.setupProgress;
                                                    LinearProgressIndicator progressIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(view, R.id.setupProgress);
                                                    if (progressIndicator != null)
                                                    {
                                                        i = R.id.setupSubmitButton;
                                                        MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.setupSubmitButton);
                                                        if (submitButton != null)
                                                        {
                                                            i = R.id.setupTitle;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.setupTitle) != null)
                                                            {
                                                                // The layout's top element must be a
                                                                // ConstraintLayout, or this cast throws
                                                                // ClassCastException.
                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                ThemeAttributes themeAttributes = new ThemeAttributes();
                                                                themeAttributes.normalIcon = scriptsDropdown;
                                                                themeAttributes.focusedIcon = chipGroup;
                                                                themeAttributes.disabledIcon = campaignNameText;
                                                                themeAttributes.tintPaint = cancelButton;
                                                                themeAttributes.selectedIcon = countryPicker;
                                                                themeAttributes.selectedDisabledIcon = numberDropdown;
                                                                themeAttributes.hoverIcon = progressIndicator;
                                                                themeAttributes.pressedIcon = submitButton;
                                                                binding = themeAttributes;
                                                                return root;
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
        // Reached only when a lookup returned null; getResourceName turns i into the view's
        // resource name for the message.
        throw new NullPointerException((new StringBuilder("Missing required view with ID: ")).append(view.getResources().getResourceName(i)).toString());
    }

    /**
     * Width MATCH_PARENT (-1), height WRAP_CONTENT (-2), then a custom window animation. The dialog is
     * re-read and null-checked before each step.
     */
    @Override
    public final void onStart()
    {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                window.setLayout(-1, -2);
            }
        }
        dialog = getDialog();
        if (dialog != null)
        {
            Window window = dialog.getWindow();
            if (window != null)
            {
                window.setWindowAnimations(R.style.DialogAnimation);
            }
        }
        dialog = getDialog();
        if (dialog != null)
        {
            // With the dialog not cancelable, neither the back key nor a touch outside closes it,
            // so it closes only from code.
            dialog.setCancelable(false);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        ((TextInputEditText) binding.disabledIcon).setText(campaign.campaignName);
        // The number dropdown lists names only, in numberMap order with "Randomize" first; the ids
        // are not part of the adapter.
        ArrayAdapter numberAdapter = new ArrayAdapter(requireContext(), R.layout.item_dropdown_options, CollectionsKt.toList(numberMap.values()));
        ((MaterialAutoCompleteTextView) binding.selectedDisabledIcon).setAdapter(numberAdapter);
        // A mutable holder for the chosen dial-from id, shared by the dropdown's item listener and
        // the submit listener so both see the same current value. It starts at the campaign's
        // saved dial-from id. An id that is not a key in numberMap makes get return null for the
        // shown text, and passing false to setText keeps the dropdown from filtering on it.
        Ref.ObjectRef selectedFromNumber = new Ref.ObjectRef();
        selectedFromNumber.element = campaign.campaignDialFrom;
        ((MaterialAutoCompleteTextView) binding.selectedDisabledIcon).setText((CharSequence) numberMap.get(selectedFromNumber.element), false);
        ((MaterialAutoCompleteTextView) binding.selectedDisabledIcon).setOnItemClickListener(new DialFromItemClickListener(selectedFromNumber, this, 0));
        // Maps script id to name for every script with both fields non-null, in callScripts order.
        // A repeated id keeps its first position and its last name.
        LinkedHashMap scriptsMap = new LinkedHashMap();
        for (CallScriptData script : (ArrayList<CallScriptData>) callScripts)
        {
            String scriptId = script.scriptId;
            if (scriptId != null)
            {
                String scriptName = script.scriptName;
                if (scriptName != null)
                {
                    scriptsMap.put(scriptId, scriptName);
                }
            }
        }

        // Both lists come from the same LinkedHashMap, so an index names one script in each: index
        // 2 of callScriptIds and index 2 of callScriptsNames are the same script. They go as a
        // pair to the adapter and to the item listener.
        ArrayList callScriptIds = new ArrayList(scriptsMap.keySet());
        ArrayList callScriptsNames = new ArrayList(scriptsMap.values());
        // Chips of the scripts already attached to the campaign, keyed by script id
        HashMap chipMap = new HashMap();
        List campaignScripts = campaign.campaignScripts;
        // The campaign must have a script list, even an empty one; null throws here.
        Objects.requireNonNull(campaignScripts);
        for (String scriptId : (List<String>) campaignScripts)
        {
            // An id that the campaign holds but callScripts lacks gets no chip.
            if (scriptsMap.containsKey(scriptId))
            {
                addChip(chipMap, (String) scriptsMap.get(scriptId), scriptId);
            }
        }

        // The dropdown text shows a count, not names. With two chips, the plural resource is asked
        // for quantity 2 and given 2 as its argument.
        String selectedText = getResources().getQuantityString(R.plurals.scripts_selected, chipMap.size(), Integer.valueOf(chipMap.size()));
        ((MaterialAutoCompleteTextView) binding.normalIcon).setText(selectedText, false);
        // chipMap.keySet() is a view backed by chipMap, not a snapshot, and it goes to the adapter
        // together with the parallel name and id lists.
        CustomDropDownAdapter scriptsAdapter = new CustomDropDownAdapter(requireContext(), callScriptsNames, callScriptIds, chipMap.keySet());
        ((MaterialAutoCompleteTextView) binding.normalIcon).setAdapter(scriptsAdapter);
        ((MaterialAutoCompleteTextView) binding.normalIcon).setOnItemClickListener(new ChipToggleItemClickListener(this, callScriptIds, chipMap, callScriptsNames));
        String countryIni = campaign.campaignCountryIni;
        // The picker keeps its default country when the campaign has none or a blank one.
        if (countryIni != null && !StringsKt.isBlank(countryIni))
        {
            ((CountryCodePicker) binding.selectedIcon).setCountryForNameCode(campaign.campaignCountryIni);
        }
        ((MaterialButton) binding.tintPaint).setOnClickListener(new ClickDispatcher(this, 6));
        ((MaterialButton) binding.pressedIcon).setOnClickListener(new CampaignFetchClickListener(this, selectedFromNumber, chipMap));
    }

}
