package app.quaronia.ui;

import app.analytics.BottomSheetBinding;
import app.adapters.ClickHandler;
import app.ui.ClickDispatcher;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.DateValidatorPointForward;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.Month;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.datepicker.UtcDates;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeModel;

import java.util.Calendar;

import fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

/**
 * Variant 0 opens a date picker; any other value opens a time picker. Both pickers are made
 * non-cancelable and hand their result on together with the bottom sheet binding.
 */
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
					BaseFragment fragment = this.this$0;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					BottomSheetBinding binding = this.$this_with;
					CalendarConstraints.Builder builder = new CalendarConstraints.Builder();
					builder.start = CalendarConstraints.Builder.DEFAULT_START;
					builder.end = CalendarConstraints.Builder.DEFAULT_END;
					// This validator is replaced a few lines below, so only the today-based one
					// takes effect.
					builder.validator = new DateValidatorPointForward(Long.MIN_VALUE);
					// Only today and later dates can be picked.
					long timeInMillis = UtcDates.getTodayCalendar().getTimeInMillis();
					builder.validator = new DateValidatorPointForward(timeInMillis);
					CalendarConstraints constraints = builder.build();
					SingleDateSelector selector = new SingleDateSelector();
					// Preselects today, normalized to the start of the UTC day.
					selector.selectedItem = UtcDates.canonicalYearMonthDay(UtcDates.getTodayCalendar()
							.getTimeInMillis());
					// Picks the month the calendar opens on. The selected day's month is used if
					// it lies within start..end. Otherwise the current month is used if it is in
					// range, else start. With today preselected and the default bounds, it opens
					// on this month.
					if (constraints.openAt == null) {
						boolean empty = selector.getSelectedDays().isEmpty();
						Month end = constraints.end;
						Month start = constraints.start;
						Month openAt;
						if (empty || (openAt = Month.create((Long) selector.getSelectedDays().iterator().next()))
								.compareTo(start) < 0 || openAt.compareTo(end) > 0) {
							Month current = new Month(UtcDates.getTodayCalendar());
							openAt = current.compareTo(start) >= 0 && current.compareTo(end) <= 0 ? current : start;
						}
						constraints.openAt = openAt;
					}
					MaterialDatePicker picker = new MaterialDatePicker<>();
					Bundle bundle = new Bundle();
					bundle.putInt("OVERRIDE_THEME_RES_ID", 0);
					bundle.putParcelable("DATE_SELECTOR_KEY", selector);
					bundle.putParcelable("CALENDAR_CONSTRAINTS_KEY", constraints);
					bundle.putParcelable("DAY_VIEW_DECORATOR_KEY", null);
					bundle.putInt("TITLE_TEXT_RES_ID_KEY", 2131820809);
					bundle.putCharSequence("TITLE_TEXT_KEY", "Select Date");
					bundle.putInt("INPUT_MODE_KEY", 0);
					bundle.putInt("POSITIVE_BUTTON_TEXT_RES_ID_KEY", 0);
					bundle.putCharSequence("POSITIVE_BUTTON_TEXT_KEY", null);
					bundle.putInt("POSITIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
					bundle.putCharSequence("POSITIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
					bundle.putInt("NEGATIVE_BUTTON_TEXT_RES_ID_KEY", 0);
					bundle.putCharSequence("NEGATIVE_BUTTON_TEXT_KEY", null);
					bundle.putInt("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_RES_ID_KEY", 0);
					bundle.putCharSequence("NEGATIVE_BUTTON_CONTENT_DESCRIPTION_KEY", null);
					picker.setArguments(bundle);
					// Mirrors DialogFragment.setCancelable(false). The flag covers a dialog
					// created later, and the dialog itself is updated if it already exists.
					picker.mCancelable = false;
					Dialog dialog = picker.mDialog;
					if (dialog != null) {
						dialog.setCancelable(false);
					}
					// The negative button dismisses the picker through ToggleClickListener variant
					// 0.
					ToggleClickListener negativeListener = new ToggleClickListener(picker, 0);
					picker.onNegativeButtonClickListeners.add(negativeListener);
					// The confirmed date goes to DatePickedCallback along with the bottom sheet
					// binding.
					DatePickedCallback datePickedCallback = new DatePickedCallback(picker, 0, binding);
					PositiveClickAdapter positiveListener = new PositiveClickAdapter(datePickedCallback);
					picker.onPositiveButtonClickListeners.add(positiveListener);
					picker.show(fragment.getParentFragmentManager(), "DatePicker");
					return;
				}
			default:
				{
					BaseFragment fragment = this.this$0;
					Intrinsics.checkNotNullParameter(fragment, "this$0");
					BottomSheetBinding binding = this.$this_with;
					Calendar calendar = Calendar.getInstance();
					TimeModel timeModel = new TimeModel();
					timeModel.setMinute(0);
					timeModel.period = 0;
					timeModel.hour = 0;
					// Field 11 is Calendar.HOUR_OF_DAY and field 12 is Calendar.MINUTE, both in
					// local time.
					int hourOfDay = calendar.get(11);
					// Period is 1 for hours 12 to 23. For example, 15:40 gives period 1, hour 15,
					// minute 40.
					timeModel.period = hourOfDay >= 12 ? 1 : 0;
					timeModel.hour = hourOfDay;
					timeModel.setMinute(calendar.get(12));
					MaterialTimePicker timePicker = new MaterialTimePicker();
					Bundle bundle = new Bundle();
					bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel);
					bundle.putInt("TIME_PICKER_INPUT_MODE", 0);
					bundle.putInt("TIME_PICKER_TITLE_RES", 0);
					bundle.putCharSequence("TIME_PICKER_TITLE_TEXT", "Select call time");
					bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0);
					bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0);
					bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0);
					timePicker.setArguments(bundle);
					timePicker.show(fragment.getParentFragmentManager(), "TimePicker");
					int visible = 0;
					// Cancelability is set after show(), so the dialog and cancel button may not
					// exist yet, hence the null checks.
					timePicker.mCancelable = false;
					Dialog dialog = timePicker.mDialog;
					if (dialog != null) {
						dialog.setCancelable(false);
					}
					View cancelButton = timePicker.cancelButton;
					if (cancelButton != null) {
						// 8 is View.GONE and 0 is View.VISIBLE. mCancelable was just set to false,
						// so an existing cancel button is always hidden.
						cancelButton.setVisibility(!timePicker.mCancelable ? 8 : visible);
					}
					ClickHandler positiveListener = new ClickHandler(timePicker, 4, binding);
					timePicker.positiveButtonListeners.add(positiveListener);
					ClickDispatcher negativeListener = new ClickDispatcher(timePicker, 3);
					timePicker.negativeButtonListeners.add(negativeListener);
					return;
				}
		}
	}
}
