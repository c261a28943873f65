/*
 * Handles clicks for a MaterialDatePicker: variant 0 dismisses it, as PickerClickListener uses for
 * the cancel button, and any other variant flips its input mode.
 */
package app.quaronia.ui;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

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
					// The picker's own header toggle flips between calendar and text input.
					this.picker.requireView().findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
					return;
				}
		}
	}
}
