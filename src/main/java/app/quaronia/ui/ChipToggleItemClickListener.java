/*
 * Turns dropdown item clicks into chip toggles. The item at the clicked position is looked up in a
 * map of existing chips: if it is present, its chip is removed from the ChipGroup and from the
 * map; if not, a chip is added and recorded. The map and the chip group therefore stay in step,
 * and kind 0 handles disposition chips while the other kind handles call-script chips. The script
 * branch also rewrites the dropdown text with the number of selected scripts after each toggle.
 */
package app.quaronia.ui;

import com.obvezo.salesdialer.R;

import app.analytics.BottomSheetBinding;
import app.binding.ThemeAttributes;
import app.dialogs.CallSetupDialog;

import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both kinds treat position as an index into list, so list must line up with the adapter rows.
 * kind 0 toggles disposition chips and any other kind toggles call-script chips.
 */
public final class ChipToggleItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Set by the constructor: 0 by the disposition constructor and 1 by the call-setup
     * constructor.
     */
    public final int kind;
    /**
     * The dialog that owns the chips, cast to its concrete type in each branch.
     */
    public final DialogFragment owner;
    /**
     * Holds item names for kind 0 or script ids for kind 1, indexed by the clicked position.
     */
    public final ArrayList list;
    /**
     * Maps each key from list to its chip view. Presence of a key means a chip is currently shown.
     */
    public final HashMap map;
    /**
     * The bottom-sheet binding for kind 0, or the list of script names for kind 1. The names must
     * be in the same order as the ids because one position indexes both.
     */
    public final Object extra;

    /**
     * Call-setup form. The id list and the name list must be the same length as the adapter rows,
     * or get(position) throws IndexOutOfBoundsException.
     */
    public ChipToggleItemClickListener(CallSetupDialog callSetupDialog, ArrayList callScriptIdList, HashMap selectedScripts, ArrayList callScriptDataList) {
        this.kind = 1;
        this.owner = callSetupDialog;
        this.list = callScriptIdList;
        this.map = selectedScripts;
        this.extra = callScriptDataList;
    }

    /**
     * Disposition form. It takes map first and list second, the reverse of the call-setup
     * constructor.
     */
    public ChipToggleItemClickListener(HashMap chipMap, ArrayList categoryList, CallDispositionDialogFragment callDispositionDialogFragment, BottomSheetBinding bottomSheetBinding) {
        this.kind = 0;
        this.map = chipMap;
        this.list = categoryList;
        this.owner = callDispositionDialogFragment;
        this.extra = bottomSheetBinding;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.kind) {
            case 0:
                HashMap disposition = this.map;
                ArrayList categoryList = this.list;
                CallDispositionDialogFragment this$0 = (CallDispositionDialogFragment) this.owner;
                BottomSheetBinding this_with = (BottomSheetBinding) this.extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The same name clicked twice toggles: the first click adds a chip, the second
                // removes it.
                if (disposition.containsKey(categoryList.get(position))) {
                    String key = (String) categoryList.get(position);
                    ChipGroup chipGroup = (ChipGroup) this_with.chipGroup;
                    // The stored chip view is removed from the group before its map entry is
                    // dropped, since the view is fetched from that entry.
                    chipGroup.removeView((View) disposition.get(key));
                    disposition.remove(key);
                } else {
                    // Re-reads the same fields as the lines above, under final locals captured by
                    // the chip's close listener.
                    final ArrayList disposition2 = this.list;
                    final CallDispositionDialogFragment callDispositionDialogFragment = (CallDispositionDialogFragment) this.owner;
                    final HashMap hashMap = this.map;
                    final String key2 = (String) disposition2.get(position);
                    final ChipGroup chipGroup2 = (ChipGroup) ((BottomSheetBinding) this.extra).chipGroup;
                    // Each new chip gets a close icon plus primary-colour background, white text
                    // and a white icon tint.
                    final Chip chip = new Chip(callDispositionDialogFragment.requireContext(), null);
                    chip.setText(key2);
                    chip.setCloseIconVisible(true);
                    // The close icon runs ClickAction kind 0, which removes this chip by name from
                    // the group and the map, with the same result as clicking the item again.
                    chip.setOnCloseIconClickListener(new ClickAction(callDispositionDialogFragment, hashMap, chipGroup2, key2, 0));
                    chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(callDispositionDialogFragment.requireContext(), R.color.colorPrimary)));
                    chip.setTextColor(ContextCompat.getColor(callDispositionDialogFragment.requireContext(), R.color.white));
                    chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(callDispositionDialogFragment.requireContext(), R.color.white)));
                    chipGroup2.addView(chip);
                    // Recording the chip under its name lets the next click on the same item find
                    // and remove it.
                    hashMap.put(key2, chip);
                }
                return;
            default:
                CallSetupDialog this$02 = (CallSetupDialog) this.owner;
                ArrayList callScriptIdList = this.list;
                HashMap selectedScripts = this.map;
                ArrayList callScriptDataList = (ArrayList) this.extra;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(callScriptIdList, "$callScriptIdList");
                Intrinsics.checkNotNullParameter(selectedScripts, "$selectedScripts");
                Intrinsics.checkNotNullParameter(callScriptDataList, "$callScriptDataList");
                ThemeAttributes themeAttributes = this$02.binding;
                if (themeAttributes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The default text is written first and then replaced by the count text at the end
                // of this branch, so it is only briefly visible.
                String defaultText = this$02.getString(R.string.select_scripts);
                ((MaterialAutoCompleteTextView) themeAttributes.normalIcon).setText(defaultText, false);
                // The script id at the clicked position is the map key, and the name at the same
                // position is the chip text.
                String scriptId = (String) callScriptIdList.get(position);
                if (selectedScripts.containsKey(scriptId)) {
                    ThemeAttributes themeAttributes2 = this$02.binding;
                    if (themeAttributes2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ChipGroup) themeAttributes2.focusedIcon).removeView((View) selectedScripts.remove(scriptId));
                } else {
                    String scriptName = (String) callScriptDataList.get(position);
                    // A null id throws here before addChip is called.
                    Intrinsics.checkNotNull(scriptId);
                    this$02.addChip(selectedScripts, scriptName, scriptId);
                }
                ThemeAttributes themeAttributes3 = this$02.binding;
                if (themeAttributes3 != null) {
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) themeAttributes3.normalIcon;
                    // The count is read after the toggle. For example, adding a third script makes
                    // size 3, so the plural is chosen for 3 and formatted with 3.
                    CharSequence text = materialAutoCompleteTextView.getResources().getQuantityString(R.plurals.scripts_selected, selectedScripts.size(), Integer.valueOf(selectedScripts.size()));
                    materialAutoCompleteTextView.setText(text, false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
