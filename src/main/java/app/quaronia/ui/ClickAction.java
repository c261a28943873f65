/*
 * Handles clicks in three roles chosen by kind. Role 0 removes a disposition chip from its group
 * and from the chip map when the close icon is tapped. Role 1 removes a call-script chip and its
 * map entry, then rewrites the selected-count text. Any other kind applies the dashboard's pending
 * campaign and date filters, refreshes the filter icon and stats, and closes the bottom sheet. The
 * four object fields change meaning with kind, so each branch casts them its own way.
 */
package app.quaronia.ui;

import com.obvezo.salesdialer.R;

import android.app.Dialog;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.io.Serializable;
import java.util.HashMap;

import app.binding.ThemeAttributes;
import app.dashboard.DashboardFragment;
import app.dialogs.CallSetupDialog;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ClickAction implements View.OnClickListener {
    /**
     * 1 from the four-argument constructor, otherwise the value passed last to the five-argument
     * constructor.
     */
    public final int kind;
    /**
     * Holds the disposition fragment for kind 0, the call-setup dialog for kind 1, and a Ref
     * holder of the campaign Pair otherwise.
     */
    public final Object owner;
    /**
     * Holds the chip group for kind 0, the chip itself for kind 1, and the dashboard fragment
     * otherwise.
     */
    public final Object view;
    /**
     * Holds the chip map for kinds 0 and 1, and a Ref holder of the date Pair otherwise.
     */
    public final Serializable selected;
    /**
     * Holds the chip name, the script id, or the bottom-sheet dialog, depending on kind.
     */
    public final Object key;

    /**
     * Call-script form. It always sets kind 1, and the chip is stored so its own close click can
     * remove it directly.
     */
    public ClickAction(CallSetupDialog callSetupDialog, Chip chip, HashMap selectedScripts, String scriptId) {
        this.kind = 1;
        this.owner = callSetupDialog;
        this.view = chip;
        this.selected = selectedScripts;
        this.key = scriptId;
    }

    /**
     * The arguments come as owner, selected, view, key, kind, an order that differs from the field
     * order. Callers must match it to the kind they pass.
     */
    public ClickAction(Object owner, Serializable selected, Object view, Object key, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.selected = selected;
        this.view = view;
        this.key = key;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CallDispositionDialogFragment this$0 = (CallDispositionDialogFragment) this.owner;
                HashMap chips = (HashMap) this.selected;
                ChipGroup chipGroup = (ChipGroup) this.view;
                String name = (String) this.key;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(name, "$name");
                // The chip is fetched by name before its map entry is removed, because removing
                // the entry first would lose the view.
                chipGroup.removeView((View) chips.get(name));
                chips.remove(name);
                return;
            case 1:
                CallSetupDialog this$02 = (CallSetupDialog) this.owner;
                Chip chip = (Chip) this.view;
                HashMap selectedScripts = (HashMap) this.selected;
                String scriptId = (String) this.key;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Intrinsics.checkNotNullParameter(chip, "$chip");
                Intrinsics.checkNotNullParameter(selectedScripts, "$selectedScripts");
                Intrinsics.checkNotNullParameter(scriptId, "$scriptId");
                ThemeAttributes themeAttributes = this$02.binding;
                if (themeAttributes == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ChipGroup) themeAttributes.focusedIcon).removeView(chip);
                selectedScripts.remove(scriptId);
                ThemeAttributes themeAttributes2 = this$02.binding;
                if (themeAttributes2 != null) {
                    MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) themeAttributes2.normalIcon;
                    // The count is taken after removal. For example, with 3 selected, one close
                    // click leaves size 2, and the text is formatted for 2.
                    CharSequence text = materialAutoCompleteTextView.getResources().getQuantityString(R.plurals.scripts_selected, selectedScripts.size(), Integer.valueOf(selectedScripts.size()));
                    materialAutoCompleteTextView.setText(text, false);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Ref.ObjectRef refHolder = (Ref.ObjectRef) this.owner;
                Ref.ObjectRef refHolder2 = (Ref.ObjectRef) this.selected;
                DashboardFragment this$03 = (DashboardFragment) this.view;
                Dialog dialog = (BottomSheetDialog) this.key;
                DashboardFragment dashboardFragment = this$03;
                Intrinsics.checkNotNullParameter(dashboardFragment, "this$0");
                // The holders are read at click time. A null element leaves the current campaign
                // filter unchanged; otherwise its second value becomes the filter.
                Pair pair = (Pair) refHolder.element;
                if (pair != null) {
                    dashboardFragment.campaignFilter = (String) pair.getSecond();
                }
                Pair pair2 = (Pair) refHolder2.element;
                if (pair2 != null) {
                    // A date Pair whose second value is null clears dateFilter to null. A null
                    // holder element leaves dateFilter unchanged.
                    if (pair2.getSecond() == null) {
                        pair2 = null;
                    }
                    dashboardFragment.dateFilter = pair2;
                }
                // Both filters are assigned before the icon update and the fetch, so each sees the
                // new values. The sheet is dismissed only after the fetch call returns.
                dashboardFragment.updateFilterIcon();
                dashboardFragment.fetchStats(null, null);
                dialog.dismiss();
                return;
        }
    }
}
