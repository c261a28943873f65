package app.quaronia.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

/**
 * Variant 0 closes the picker without further action. Any other value switches the picker's input
 * mode.
 */
public final class ToggleClickListener implements View.OnClickListener {
	public final int variant;
	public final MaterialDatePicker picker;

	public ToggleClickListener(MaterialDatePicker picker, int variant) {
		this.variant = variant;
		this.picker = picker;
	}

	@Override
	public final void onClick(View view) {
		switch (variant) {
			case 0:
				this.picker.dismiss();
				return;
			default:
				{
					MaterialDatePicker picker = this.picker;
					// Confirm is enabled only when a date is already selected.
					picker.confirmButton.setEnabled(picker.getDateSelector().selectedItem != null);
					picker.headerToggleButton.toggle();
					// inputMode flips between 0 and 1.
					picker.inputMode = (picker.inputMode == 1) ? 0 : 1;
					picker.updateToggleContentDescription(picker.headerToggleButton);
					// Called after the flip, so the picker fragment is started with the new mode.
					picker.startPickerFragment();
					return;
				}
		}
	}
}
