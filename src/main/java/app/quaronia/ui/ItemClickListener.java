/*
 * Reacts to taps on dropdown entries that list Disposition objects, with one of five behaviors
 * chosen by variant. Every branch looks up the tapped position in the list given to the
 * constructor and ignores section headers. The single-choice branches dismiss the dropdown, show
 * the entry's text and store the Disposition where the owning screen reads it: an ObjectRef for
 * the disposition dialog and the report filters, or a field on CallDetailsFragment. Variant 1
 * instead toggles chips in a campaign filter dialog and keeps a HashMap from position to chip in
 * step with the chip group.
 */
package app.quaronia.ui;

import com.obvezo.salesdialer.R;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.View;
import android.widget.AdapterView;

import app.binding.CallFragmentBinding;
import app.binding.FormViewsBinding;
import app.calls.CallDetailsFragment;
import app.dialogs.CampaignFilterDialog;
import app.dialogs.ChipRemoveListener;

import com.google.android.material.chip.Chip;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import dispositions.Disposition;
import dispositions.DispositionCategory;
import app.reports.ReportData;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int variant;
    /**
     * This is the list the clicked position indexes; it has to be the same list, in the same
     * order, as the adapter's, or a tap picks the wrong entry.
     */
    public final List $this_apply;
    /**
     * The field names fit variant 0. Depending on the variant, these two hold the fragment, the
     * chip map, the report binding or the dropdown itself, so each branch casts them to its own
     * types.
     */
    public final Object this$0;
    public final Object $selectedDisposition;

    /**
     * The first and second arguments are stored untyped, and only the variant number decides how
     * they are cast, so a mismatched pair fails with ClassCastException on the first click.
     */
    public ItemClickListener(List dispositionList, Object first, Object second, int variant) {
        this.variant = variant;
        this.$this_apply = dispositionList;
        this.this$0 = first;
        this.$selectedDisposition = second;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (variant) {
            case 0:
                {
                    CallDispositionDialogFragment fragment = (CallDispositionDialogFragment) this.this$0;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    ObjectRef selectedDisposition = (ObjectRef) this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(selectedDisposition, "$selectedDisposition");
                    Disposition disposition = (Disposition) this.$this_apply.get(position);
                    // Section headers are not selectable.
                    if (!disposition.isHeader) {
                        CallFragmentBinding binding = fragment.binding;
                        String categoryName = null;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((SectionedMaterialAutoCompleteTextView) binding.dispositionDropdown).forceDismissDropDown();
                        CallFragmentBinding callFragmentBinding = fragment.binding;
                        if (callFragmentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        DispositionCategory category = disposition.category;
                        if (category != null) {
                            categoryName = category.name;
                        }
                        String label = disposition.label;
                        // A null, blank or "-" label becomes "--"; otherwise a non-blank category
                        // name is appended. For example, label "Callback" with category "Warm"
                        // shows "Callback : Warm", while a blank category leaves just "Callback".
                        if (label != null && !StringsKt.isBlank(label) && !Intrinsics.areEqual(label, "-")) {
                            if (categoryName != null && !StringsKt.isBlank(categoryName)) {
                                label = label + " : " + categoryName;
                            }
                        } else {
                            label = "--";
                        }
                        ((SectionedMaterialAutoCompleteTextView) callFragmentBinding.dispositionDropdown).setText(label, false);
                        // This is stored after the text is set; DispositionListCallback reads this
                        // ObjectRef when it submits the disposition.
                        selectedDisposition.element = disposition;
                    }
                    return;
                }
            case 1:
                {
                    // Keys are tapped positions boxed to Integer and values are the Chip views in
                    // chipGroup. containsKey, remove and put all use the same boxed position, so a
                    // second tap on an entry finds its chip.
                    HashMap selectedChips = (HashMap) this.this$0;
                    CampaignFilterDialog dialog = (CampaignFilterDialog) this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    List dispositionList = this.$this_apply;
                    // Header rows fall through without touching the chips or the summary text.
                    if (!((Disposition) dispositionList.get(position)).isHeader) {
                        // Clicking a selected entry again removes its chip.
                        if (selectedChips.containsKey(position)) {
                            FormViewsBinding binding = dialog.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // remove returns the chip stored for this position, and that chip is
                            // then taken out of the chip group, keeping the map and the group the
                            // same size.
                            View chipView = (View) selectedChips.remove(Integer.valueOf(position));
                            binding.chipGroup.removeView(chipView);
                        } else {
                            Chip chip = new Chip(dialog.requireContext(), null);
                            Disposition disposition = (Disposition) dispositionList.get(position);
                            String label = disposition.label;
                            DispositionCategory category = disposition.category;
                            String categoryName;
                            if (category != null) {
                                categoryName = category.name;
                            } else {
                                categoryName = null;
                            }
                            // This uses the same display rule as variant 0: a null, blank or "-"
                            // label becomes "--", otherwise a non-blank category is appended after
                            // " : ".
                            if (label != null && !StringsKt.isBlank(label) && !label.equals("-")) {
                                if (categoryName != null && !StringsKt.isBlank(categoryName)) {
                                    label = label + " : " + categoryName;
                                }
                            } else {
                                label = "--";
                            }
                            chip.setText(label);
                            // Each chip is limited to one line. Its close icon is a second way to
                            // remove it, handled by ChipRemoveListener with the same dialog, map
                            // and position.
                            chip.setMaxLines(1);
                            chip.setCloseIconVisible(true);
                            chip.setTextAppearance(R.style.ChipTextAppearance);
                            chip.setChipStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(dialog.requireContext(), R.color.colorPrimary)));
                            // Chip stroke width is given in pixels, not dp.
                            chip.setChipStrokeWidth(5.0F);
                            chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(dialog.requireContext(), R.color.white)));
                            chip.setTextColor(ContextCompat.getColor(dialog.requireContext(), R.color.black));
                            chip.setCloseIconTint(ColorStateList.valueOf(ContextCompat.getColor(dialog.requireContext(), R.color.colorPrimary)));
                            chip.setOnCloseIconClickListener(new ChipRemoveListener(dialog, chip, selectedChips, position));
                            FormViewsBinding binding = dialog.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.chipGroup.addView(chip);
                            // The chip is added to the group and entered in the map together, so
                            // the map size equals the number of chips shown.
                            selectedChips.put(position, chip);
                        }
                        FormViewsBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Object[] formatArgs = new Object[1];
                        // The summary uses the map size after the toggle. With two chips,
                        // getQuantityString picks the plural form for 2 and fills in 2.
                        int size = selectedChips.size();
                        SectionedMaterialAutoCompleteTextView dropdown = binding.dispositionDropdown;
                        Resources resources = dropdown.getResources();
                        formatArgs[0] = size;
                        dropdown.setText(resources.getQuantityString(R.plurals.dispositions_selected, size, formatArgs), false);
                        dropdown.forceDismissDropDown();
                    }
                    return;
                }
            case 2:
                {
                    // Variant 2 serves a report filter: the list is an ArrayList, and the tapped
                    // choice goes into a temporary ObjectRef.
                    ArrayList filterList = (ArrayList) this.$this_apply;
                    Intrinsics.checkNotNullParameter(filterList, "$dispositionsAndGroupsFilterList");
                    ReportData filterBinding = (ReportData) this.this$0;
                    Intrinsics.checkNotNullParameter(filterBinding, "$allCallsFilterBinding");
                    ObjectRef selectedFilter = (ObjectRef) this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(selectedFilter, "$tempSelectedCallDispositionFilter");
                    Object item = filterList.get(position);
                    // This throws if the list slot is null, before the cast is attempted.
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    Disposition disposition = (Disposition) item;
                    if (!disposition.isHeader) {
                        SectionedMaterialAutoCompleteTextView dropdown = (SectionedMaterialAutoCompleteTextView) filterBinding.dispositionFilter;
                        dropdown.forceDismissDropDown();
                        // The label is shown as is: unlike variants 0, 1 and the default, no
                        // category is appended and no "--" is substituted.
                        dropdown.setText(disposition.label, false);
                        selectedFilter.element = disposition;
                    }
                    return;
                }
            case 3:
                {
                    // Variant 3 holds the dropdown itself in the second slot and the outcome
                    // filter ObjectRef in the third, and shows the raw label as variant 2 does.
                    SectionedMaterialAutoCompleteTextView dropdown = (SectionedMaterialAutoCompleteTextView) this.this$0;
                    Intrinsics.checkNotNullParameter(dropdown, "$this_apply");
                    ObjectRef selectedOutcome = (ObjectRef) this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(selectedOutcome, "$tempSelectedCallOutcomeFilter");
                    Disposition disposition = (Disposition) this.$this_apply.get(position);
                    if (!disposition.isHeader) {
                        dropdown.forceDismissDropDown();
                        dropdown.setText(disposition.label, false);
                        selectedOutcome.element = disposition;
                    }
                    return;
                }
            default:
                {
                    // The default variant stores the pick on
                    // CallDetailsFragment.selectedDisposition instead of an ObjectRef, using the
                    // same label rule as variants 0 and 1.
                    List dispositionList = this.$this_apply;
                    Intrinsics.checkNotNullParameter(dispositionList, "$dispositionList");
                    SectionedMaterialAutoCompleteTextView dropdown = (SectionedMaterialAutoCompleteTextView) this.this$0;
                    Intrinsics.checkNotNullParameter(dropdown, "$this_apply");
                    CallDetailsFragment fragment = (CallDetailsFragment) this.$selectedDisposition;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Disposition disposition = (Disposition) dispositionList.get(position);
                    if (!disposition.isHeader) {
                        dropdown.forceDismissDropDown();
                        DispositionCategory category = disposition.category;
                        String categoryName;
                        if (category != null) {
                            categoryName = category.name;
                        } else {
                            categoryName = null;
                        }
                        String label = disposition.label;
                        if (label != null && !StringsKt.isBlank(label) && !Intrinsics.areEqual(label, "-")) {
                            if (categoryName != null && !StringsKt.isBlank(categoryName)) {
                                label = label + " : " + categoryName;
                            }
                        } else {
                            label = "--";
                        }
                        dropdown.setText(label, false);
                        // This is assigned after the text update; a header tap is ignored, so the
                        // earlier selection stays in place.
                        fragment.selectedDisposition = disposition;
                    }
                    return;
                }
        }
    }
}
