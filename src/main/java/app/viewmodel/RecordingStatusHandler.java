/*
 * Applies the reply to a call-recording change to the dialer's recording indicator through
 * DialerUpdateHandler.setRecordingStatus, falling back to the opposite of previousState when no
 * usable status arrives.
 */
package app.viewmodel;

import api.ApiResponseUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.R;

import app.dialer.DialerUpdateHandler;

import common.ErrorMessage;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingStatusHandler implements Response.Listener<String>, Response.ErrorListener {
	public final DialerUpdateHandler updateHandler;
	public final boolean previousState;
	public final DialerViewModel viewModel;

	public RecordingStatusHandler(DialerUpdateHandler dialerUpdateHandler, boolean previousState, DialerViewModel dialerViewModel) {
		this.updateHandler = dialerUpdateHandler;
		this.previousState = previousState;
		this.viewModel = dialerViewModel;
	}

	public RecordingStatusHandler(DialerViewModel dialerViewModel, DialerUpdateHandler dialerUpdateHandler, boolean previousState) {
		this.viewModel = dialerViewModel;
		this.updateHandler = dialerUpdateHandler;
		this.previousState = previousState;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		// A network error sets the indicator to the opposite of previousState and shows the
		// call_recording string resource as the message.
		this.updateHandler.setRecordingStatus(!this.previousState);
		String string = this.viewModel.getContext().getString(R.string.call_recording);
		Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
		ErrorMessage errorMessage = new ErrorMessage(string);
		this.viewModel.statusEvent.setValue(errorMessage);
		Logger.logError("updateCallRecordingStatus: ", volleyError.getMessage(), "DialerViewModel");
	}

	@Override
	public final void onResponse(String response) {
		DialerUpdateHandler dialerUpdateHandler = this.updateHandler;
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (!ApiResponseUtils.isSuccess(jsonObject)) {
				this.viewModel.statusEvent.setValue(new ErrorMessage("Failed to change recording status"));
			}
			// The server's recording_status decides the indicator even after a non-success reply:
			// "1" means on, any other value off. A missing field throws into the catch, which
			// reverts without any message.
			dialerUpdateHandler.setRecordingStatus(Intrinsics.areEqual(jsonObject.getString("recording_status"), "1"));
		} catch (JSONException e) {
			dialerUpdateHandler.setRecordingStatus(!this.previousState);
			Logger.logError("updateCallRecordingStatus: ", e.getMessage(), "DialerViewModel");
		}
	}
}
