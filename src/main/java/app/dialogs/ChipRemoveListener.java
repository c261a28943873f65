/*
 * Removes one selected chip from a CampaignFilterDialog when its close icon is clicked, keeping
 * the chip group, the selection map and the dropdown's count text in step. The map is keyed by
 * Integer chip ids, and the dropdown shows a plural count of the chips left.
 */
package app.dialogs;

import com.obvezo.salesdialer.R;

import app.binding.FormViewsBinding;

import android.content.res.Resources;
import android.view.View;

import com.google.android.material.chip.Chip;
import com.obvezo.salesdialer.views.SectionedMaterialAutoCompleteTextView;

import java.util.HashMap;

public final class ChipRemoveListener
    implements View.OnClickListener
{

    public final CampaignFilterDialog fragment;

    public final Chip chip;

    public final HashMap chipMap;

    public final int chipId;

    public ChipRemoveListener(CampaignFilterDialog fragment, Chip chip, HashMap chipMap, int chipId)
    {
        this.fragment = fragment;
        this.chip = chip;
        this.chipMap = chipMap;
        this.chipId = chipId;
    }

    @Override
    public final void onClick(View view)
    {
        FormViewsBinding formViewsBinding = fragment.binding;
        formViewsBinding.chipGroup.removeView(chip);
        // Boxing chipId matches the map's Integer keys; an id that is not in the map leaves the
        // map unchanged.
        chipMap.remove(Integer.valueOf(chipId));
        int size = chipMap.size();
        SectionedMaterialAutoCompleteTextView sectionedDropdown = fragment.binding.sectionedDropdown;
        Resources resources = sectionedDropdown.getResources();
        sectionedDropdown.setText(resources.getQuantityString(R.plurals.dispositions_selected, size, new Object[] {
            Integer.valueOf(size)
        }), false);
    }
}
