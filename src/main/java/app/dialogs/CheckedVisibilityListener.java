/*
 * Shows or hides input rows of CampaignFilterDialog when a compound button is checked or cleared,
 * so only the inputs that belong to the active filter are visible. Each change reads the dialog's
 * binding, so the binding must exist for as long as this listener stays attached.
 */
package app.dialogs;

import android.view.View;

import android.widget.CompoundButton;

public final class CheckedVisibilityListener implements CompoundButton.OnCheckedChangeListener {

    public final int mode;
    public final CampaignFilterDialog fragment;

    public CheckedVisibilityListener(CampaignFilterDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // Mode 0 toggles the first input and the chips, any other mode the second and third inputs.
    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.mode) {
            case 0:
                if (isChecked) {
                    fragment.binding.firstInputLayout.setVisibility(View.VISIBLE);
                    fragment.binding.chipScroll.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.firstInputLayout.setVisibility(View.GONE);
                    fragment.binding.chipScroll.setVisibility(View.GONE);
                }
                // Each branch sets both views of its pair together, so a pair is never left half
                // visible.
                return;
            default:
                if (isChecked) {
                    fragment.binding.secondInputLayout.setVisibility(View.VISIBLE);
                    fragment.binding.thirdInputLayout.setVisibility(View.VISIBLE);
                } else {
                    fragment.binding.secondInputLayout.setVisibility(View.GONE);
                    fragment.binding.thirdInputLayout.setVisibility(View.GONE);
                }
                return;
        }
    }
}
