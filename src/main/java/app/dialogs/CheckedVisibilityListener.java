package app.dialogs;

import android.widget.CompoundButton;

/**
 * Any mode other than 0 selects the second-and-third-input behaviour.
 */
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
                    // 0 is View.VISIBLE and 8 is View.GONE, so hidden fields also give up their
                    // layout space.
                    fragment.binding.firstInputLayout.setVisibility(0);
                    fragment.binding.chipScroll.setVisibility(0);
                } else {
                    fragment.binding.firstInputLayout.setVisibility(8);
                    fragment.binding.chipScroll.setVisibility(8);
                }
                return;
            default:
                if (isChecked) {
                    fragment.binding.secondInputLayout.setVisibility(0);
                    fragment.binding.thirdInputLayout.setVisibility(0);
                } else {
                    fragment.binding.secondInputLayout.setVisibility(8);
                    fragment.binding.thirdInputLayout.setVisibility(8);
                }
                return;
        }
    }
}
