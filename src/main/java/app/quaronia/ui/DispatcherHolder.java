/*
 * Adapts an ActionDispatcher to the date picker's positive-button listener, forwarding the
 * selection unchanged to invoke, where kind 0 expects a Long.
 */
package app.quaronia.ui;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DispatcherHolder implements MaterialPickerOnPositiveButtonClickListener {
    public final ActionDispatcher dispatcher;

    public DispatcherHolder(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void onPositiveButtonClick(Object selection) {
        dispatcher.invoke(selection);
    }
}
