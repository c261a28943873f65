/*
 * Opens a Material date or time picker, chosen by variant, from a click in the disposition dialog
 * and shows it through the fragment's parent FragmentManager. Both pickers are made
 * non-cancelable, so they close only through their buttons. Each confirm listener gets the picker
 * plus the bottom sheet binding that receives the result.
 */
package app.quaronia.ui;

import app.analytics.BottomSheetBinding;
import app.adapters.ClickHandler;
import app.ui.ClickDispatcher;

import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class PickerClickListener implements View.OnClickListener {
	public final int variant;
	public final CallDispositionDialogFragment this$0;
	public final BottomSheetBinding $this_with;

	public PickerClickListener(CallDispositionDialogFragment callDispositionDialogFragment, BottomSheetBinding bottomSheetBinding, int variant) {
		this.variant = variant;
		this.this$0 = callDispositionDialogFragment;
		this.$this_with = bottomSheetBinding;
	}

	@Override
	public final void onClick(View view) {
		switch (this.variant) {
			case 0:
				{
					CallDispositionDialogFragment fragment = this.this$0;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					BottomSheetBinding binding = this.$this_with;
					// Only today and later dates can be picked.
					long timeInMillis = MaterialDatePicker.todayInUtcMilliseconds();
					// DateValidatorPointForward.from(today) allows today itself and every later
					// day, with today taken as the start of the day in UTC.
					CalendarConstraints constraints = new CalendarConstraints.Builder()
							.setValidator(DateValidatorPointForward.from(timeInMillis)).build();
					// Preselects today, so the calendar opens on this month.
					MaterialDatePicker picker = MaterialDatePicker.Builder.datePicker()
							.setSelection(timeInMillis)
							.setCalendarConstraints(constraints)
							.setTitleText("Select Date")
							.setInputMode(0)
							.build();
					picker.setCancelable(false);
					// Variant 0 of ToggleClickListener dismisses the picker; the cancel button
					// needs this because back presses and outside taps are disabled.
					ToggleClickListener negativeListener = new ToggleClickListener(picker, 0);
					picker.addOnNegativeButtonClickListener(negativeListener);
					// The confirmed date goes to ActionDispatcher kind 0 along with the bottom
					// sheet binding.
					ActionDispatcher datePickedCallback = new ActionDispatcher(picker, 0, binding);
					DispatcherHolder positiveListener = new DispatcherHolder(datePickedCallback);
					picker.addOnPositiveButtonClickListener(positiveListener);
					picker.show(fragment.getParentFragmentManager(), "DatePicker");
					return;
				}
			default:
				{
					CallDispositionDialogFragment fragment = this.this$0;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					BottomSheetBinding binding = this.$this_with;
					Calendar calendar = Calendar.getInstance();
					// Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so at 14:05 local time
					// the picker opens at 14:05.
					int hourOfDay = calendar.get(11);
					MaterialTimePicker timePicker = new MaterialTimePicker.Builder()
							.setHour(hourOfDay)
							.setMinute(calendar.get(12))
							.setTitleText("Select call time")
							.setInputMode(0)
							.build();
					timePicker.show(fragment.getParentFragmentManager(), "TimePicker");
					// Cancelability is set after show(); the picker hides its cancel button too.
					timePicker.setCancelable(false);
					// ClickHandler kind 4 gets the binding so the chosen time has somewhere to go,
					// while the cancel side, ClickDispatcher kind 3, gets only the picker.
					ClickHandler positiveListener = new ClickHandler(timePicker, 4, binding);
					timePicker.addOnPositiveButtonClickListener(positiveListener);
					ClickDispatcher negativeListener = new ClickDispatcher(timePicker, 3);
					timePicker.addOnNegativeButtonClickListener(negativeListener);
					return;
				}
		}
	}
}
