/*
 * Handles the Volley replies for one campaign contact: mode 0 processes the contact-lookup reply,
 * and any other mode processes the local-presence number reply. A successful lookup stores the
 * looked-up number. It then either queues a presence request, served by two more instances of this
 * class in modes 1 and 2, or publishes the current contact to currentContactEvent at once. It also
 * queues a CRM-details request answered by DialerResponseHandler type 10. A failed lookup may save
 * a disposition and then advances with loadNextContact, sharing the view model's contacts,
 * currentIndex and LiveData events.
 */
package app.viewmodel;

import api.ApiResponseUtils;

import androidx.lifecycle.MutableLiveData;

import app.quaronia.ui.SaveDispositionRequest;
import app.net.parse.ResponseAdapter;

import network.VolleySingleton;
import common.ErrorMessage;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.models.CampaignContact;
import com.obvezo.salesdialer.models.CampaignDialingDetails;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class ContactLookupHandler implements Response.Listener<String>, Response.ErrorListener {

	/**
	 * 0 selects the lookup branch of onResponse; every other value, including the 1 and 2 used for
	 * presence requests, takes the presence branch, while onErrorResponse ignores it entirely.
	 */
	public final int mode;
	public final CampaignContact campaignContact;
	public final DialerViewModel viewModel;

	public ContactLookupHandler(CampaignContact campaignContact, DialerViewModel dialerViewModel, int mode) {
		this.mode = mode;
		this.campaignContact = campaignContact;
		this.viewModel = dialerViewModel;
	}

	/**
	 * Sets mode 2; such instances are passed as presence error listeners, and onErrorResponse
	 * behaves the same for every mode.
	 */
	public ContactLookupHandler(DialerViewModel viewModel, CampaignContact campaignContact) {
		this.mode = 2;
		this.viewModel = viewModel;
		this.campaignContact = campaignContact;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		DialerViewModel dialerViewModel = this.viewModel;
		Intrinsics.checkNotNullParameter(dialerViewModel, "this$0");
		CampaignContact campaignContact = this.campaignContact;
		Intrinsics.checkNotNullParameter(campaignContact, "$campaignContact");
		dialerViewModel.currentContactEvent.setValue(campaignContact);
		Logger.logError("fetchLocalPresenceNumber: ", volleyError.getMessage(), "DialerViewModel");
	}

	@Override
	public final void onResponse(String response) {
		switch (this.mode) {
			case 0: {
				CampaignContact contact = this.campaignContact;
				Intrinsics.checkNotNullParameter(contact, "$campaignContact");
				DialerViewModel viewModel = this.viewModel;
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				MutableLiveData statusEvent = viewModel.statusEvent;
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						contact.lookupContactNumber = jsonObject.getString("result");
						CampaignDialingDetails campaignDialingDetails = viewModel.dialingDetails;
						// Only an exact "1" enables local presence: the comparison is
						// case-sensitive, and a null dialingDetails or null field gives false.
						boolean localPresence = StringsKt.equals(campaignDialingDetails != null ? campaignDialingDetails.localPresence : null, "1", false);
						ArrayList list = viewModel.contacts;
						if (localPresence) {
							// The presence request and the published contact both take contacts at
							// currentIndex, read before checkTimezonesAhead below. The CRM request
							// uses this handler's own contact.
							CampaignContact nextContact = (CampaignContact) list.get(viewModel.currentIndex);
							ContactLookupHandler presenceListener = new ContactLookupHandler(nextContact, viewModel, 1);
							ContactLookupHandler presenceErrorListener = new ContactLookupHandler(viewModel, nextContact);
							ContactDetailsRequest presenceRequest = new ContactDetailsRequest(viewModel, nextContact, presenceListener, presenceErrorListener);
							VolleySingleton.queueProvider.getQueue(viewModel.getContext()).add(presenceRequest);
						} else {
							viewModel.currentContactEvent.setValue(list.get(viewModel.currentIndex));
						}
						// Queued on every successful lookup, after either branch above, for this
						// handler's own contact; type 10 turns the first non-empty CRM entry into
						// crmCardEvent.
						ContactDetailsRequest crmRequest = new ContactDetailsRequest(viewModel, contact, new DialerResponseHandler(10, viewModel), new ResponseAdapter(17));
						VolleySingleton.queueProvider.getQueue(viewModel.getContext()).add(crmRequest);
					} else {
						String result = jsonObject.getString("result");
						// A timezone failure only shows a message and saves no disposition, unlike
						// the two cases below; the contact is still skipped by loadNextContact.
						if (Intrinsics.areEqual(result, "timezonefail")) {
							statusEvent.setValue(new ErrorMessage("Skipping contact as per timezone settings."));
						} else {
							boolean geoRestricted = Intrinsics.areEqual(result, "geo_restricted");
							String token = contact.token;
							if (geoRestricted) {
								// The disposition code passed is 9 for a geo-restricted contact
								// and 1 for any other failure result.
								SaveDispositionRequest saveDispositionRequest = new SaveDispositionRequest(viewModel, token, 9, new ResponseAdapter(9), new ResponseAdapter(21));
								VolleySingleton.queueProvider.getQueue(viewModel.getContext()).add(saveDispositionRequest);
								statusEvent.setValue(new ErrorMessage("Calling to this country is restricted. Contact Support"));
							} else {
								SaveDispositionRequest saveDispositionRequest2 = new SaveDispositionRequest(viewModel, token, 1, new ResponseAdapter(9), new ResponseAdapter(21));
								VolleySingleton.queueProvider.getQueue(viewModel.getContext()).add(saveDispositionRequest2);
								statusEvent.setValue(new ErrorMessage("Could not dial this contact"));
							}
						}
						viewModel.loadNextContact();
					}
					// Runs after both the success and failure branches, but is skipped when
					// parsing throws, since the catch goes straight to loadNextContact.
					viewModel.checkTimezonesAhead();
				} catch (JSONException e) {
					viewModel.loadNextContact();
					statusEvent.setValue(new ErrorMessage("Could not dial this contact"));
					Logger.logError("getContactLookupDetails: ", e.getMessage(), "DialerViewModel");
				}
				return;
			}
			default: {
				CampaignContact contact = this.campaignContact;
				Intrinsics.checkNotNullParameter(contact, "$campaignContact");
				DialerViewModel dialerViewModel = this.viewModel;
				Intrinsics.checkNotNullParameter(dialerViewModel, "this$0");
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						// On a failure reply, localDialingNumber keeps its old value. If the
						// number field is missing, it also stays unchanged, but the contact is
						// still published below.
						contact.localDialingNumber = jsonObject.getString("number");
					}
				} catch (JSONException e) {
					Logger.logError("fetchLocalPresenceNumber: ", e.getMessage(), "DialerViewModel");
				}
				dialerViewModel.currentContactEvent.setValue(contact);
				return;
			}
		}
	}
}
