package app.viewmodel;

import api.ApiResponseUtils;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.obvezo.salesdialer.models.CampaignContact;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles. The viewModel field holds either a DialerViewModel for the timezone response
 * or a SideSheetBehavior for the view command. Each method casts to its own type, so the wrong
 * constructor leads to a ClassCastException.
 */
public final class ContactTimezoneHandler implements Response.Listener<String>, AccessibilityViewCommand {
	public final int position;
	public final Object viewModel;

	public ContactTimezoneHandler(int position, DialerViewModel dialerViewModel) {
		this.position = position;
		this.viewModel = dialerViewModel;
	}

	public ContactTimezoneHandler(SideSheetBehavior sideSheetBehavior, int position) {
		this.viewModel = sideSheetBehavior;
		this.position = position;
	}

	@Override
	public final void onResponse(String response) {
		DialerViewModel viewModel = (DialerViewModel) this.viewModel;
		Intrinsics.checkNotNullParameter(viewModel, "this$0");
		try {
			JSONObject jsonObject = new JSONObject(response);
			if (!ApiResponseUtils.isSuccess(jsonObject)) {
				return;
			}
			JSONObject data = jsonObject.getJSONObject("data");
			Iterator<String> keys = data.keys();
			Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
			// Keys are checked against contacts starting at position, moving one index per key
			// whether or not it matched, except past a removed contact. For example, with position
			// 3, the keys t3, t4 are compared with the tokens of contacts 3 and 4.
			int i = this.position;
			while (true) {
				if (keys.hasNext()) {
					String next = keys.next();
					ArrayList list = viewModel.contacts;
					if (StringsKt.equals(((CampaignContact) list.get(i)).token, next, false)) {
						int allowed = data.getInt(next);
						// A value of 1 marks the contact with timezoneStage 1. Any other value
						// removes the contact from the list.
						if (allowed == 1) {
							((CampaignContact) list.get(i)).timezoneStage = 1;
						} else {
							list.remove(i);
							// The next contact has moved into the removed one's place, where the next key belongs.
							i--;
						}
					}
					i++;
				} else {
					return;
				}
			}
		} catch (JSONException e) {
			Logger.logError("fetchContactTimezone: ", e.getMessage(), "DialerViewModel");
		}
	}

	@Override
	public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
		((SideSheetBehavior) this.viewModel).setState(this.position);
		return true;
	}
}
