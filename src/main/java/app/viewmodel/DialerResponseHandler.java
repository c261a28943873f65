/*
 * Dispatches DialerViewModel's Volley replies and errors by a numeric type, mostly gating on
 * ApiResponseUtils.isSuccess and publishing through LiveData or view-model fields. Start-up is
 * chained in order: type 3 stores the session and queues a token request answered by 13 (errors
 * 14). Type 13 stores the token and queues the dialing-details request answered by 16 (errors 17).
 * Type 16 stores those details and queues the contact list, whose errors reach 18. Parse failures
 * are logged, and start-up steps also show an ErrorMessage on statusEvent.
 */
package app.viewmodel;

import api.ApiResponseUtils;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.net.parse.ResponseAdapter;

import network.VolleySingleton;
import common.ErrorMessage;
import common.SessionEnded;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obvezo.salesdialer.models.CampaignContactDetailsResponse;
import com.obvezo.salesdialer.models.CampaignDialingDetails;
import com.obvezo.salesdialer.models.ContactCRMDetails;
import com.obvezo.salesdialer.models.DialerNavHeaderDetails;
import com.obvezo.salesdialer.models.TransferCallTeamMember;
import com.obvezo.salesdialer.models.VoicemailData;

import com.squareup.moshi.Types;

import com.squareup.moshi.internal.Util;

import dispositions.Disposition;
import dispositions.DispositionCategory;

import kotlin.jvm.internal.Intrinsics;

import logging.Logger;


import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Volley callbacks of DialerViewModel; the type code selects which request an instance serves.
public final class DialerResponseHandler implements Response.Listener<String>, Response.ErrorListener {

	/**
	 * Chooses the branch in both callbacks; a code without its own case falls to the contact-list
	 * error message or to storing the call-connect row id.
	 */
	public final int type;
	public final DialerViewModel viewModel;

	public DialerResponseHandler(int type, DialerViewModel dialerViewModel) {
		this.type = type;
		this.viewModel = dialerViewModel;
	}

	@Override
	public final void onErrorResponse(VolleyError volleyError) {
		DialerViewModel dialerViewModel = this.viewModel;
		// Type 18, the error listener of the contact-list request, has no case and so reaches the
		// default "Error fetching contacts." message.
		switch (this.type) {
			case 5:
				Intrinsics.checkNotNullParameter(dialerViewModel, "this$0");
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Failed to fetch contact details."));
				Logger.logError("getContactDetailsToDisplay: ", volleyError.getMessage(), "DialerViewModel");
				return;
			case 2:
				Intrinsics.checkNotNullParameter(dialerViewModel, "this$0");
				// A failed lookup advances to the next contact before reporting, as
				// ContactLookupHandler does when its lookup reply fails to parse.
				dialerViewModel.loadNextContact();
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Could not dial this contact"));
				Logger.logError("getContactLookupDetails: ", volleyError.getMessage(), "DialerViewModel");
				return;
			case 4:
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Error creating campaign session"));
				Logger.logError("createCampaignSession: ", volleyError.getMessage(), "DialerViewModel");
				return;
			case 14:
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Error fetching access token"));
				Logger.logError("fetchAccessToken: ", volleyError.getMessage(), "DialerViewModel");
				return;
			case 17:
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Error fetching campaign details"));
				Logger.logError("fetchCampaignDialingDetails: ", volleyError.getMessage(), "DialerViewModel");
				return;
			default:
				Intrinsics.checkNotNullParameter(dialerViewModel, "this$0");
				dialerViewModel.statusEvent.setValue(new ErrorMessage("Error fetching contacts."));
				Logger.logError("fetchContactsList: ", volleyError.getMessage(), "DialerViewModel");
				return;
		}
	}

	@Override
	public void onResponse(String response) {
		VolleySingleton.Companion queueProvider = VolleySingleton.queueProvider;
		DialerViewModel viewModel = this.viewModel;
		// Every case catches its own parse exceptions, so a malformed reply never escapes
		// onResponse; only some cases also tell the user.
		switch (type) {
			case 0: {
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				MutableLiveData statusEvent = viewModel.statusEvent;
				try {
					// The body is parsed twice, once as JSON to check success and then by the
					// Moshi adapter; a non-success reply publishes nothing and shows no message.
					if (ApiResponseUtils.isSuccess(new JSONObject(response))) {
						Object contactDetails = viewModel.jsonParser.adapter(CampaignContactDetailsResponse.class).fromJson(response);
						viewModel.dialingEvent.setValue(contactDetails);
					}
				} catch (JSONException e) {
					statusEvent.setValue(new ErrorMessage("Failed to fetch contact details."));
					Logger.logError("getContactDetailsToDisplay: ", e.getMessage(), "DialerViewModel");
				} catch (IOException e) {
					statusEvent.setValue(new ErrorMessage("Failed to fetch contact details."));
					Logger.logError("getContactDetailsToDisplay: ", e.getMessage(), "DialerViewModel");
				}
				break;
			}
			case 1:
				try {
					// No success check here: the whole body must be a JSON array of VoicemailData,
					// otherwise the IOException is only logged.
					Object voicemails = viewModel.jsonParser.adapter(Types.newParameterizedType(List.class, VoicemailData.class), Util.NO_ANNOTATIONS, null).fromJson(response);
					viewModel.voicemailDropsEvent.setValue(voicemails);
				} catch (IOException e) {
					Logger.logError("fetchVoicemailList: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 3: {
				MutableLiveData statusEvent = viewModel.statusEvent;
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						viewModel.pdSession = jsonObject.getString("session");
						// the trailing byte/char argument selects the request variant
						SessionRequest sessionRequest = new SessionRequest(viewModel, new DialerResponseHandler(13, viewModel), new DialerResponseHandler(14, viewModel), (byte) 0);
						queueProvider.getQueue(viewModel.getContext()).add(sessionRequest);
						SessionRequest sessionRequest2 = new SessionRequest(viewModel, new ResponseAdapter(9), new ResponseAdapter(23), '\0');
						queueProvider.getQueue(viewModel.getContext()).add(sessionRequest2);
						viewModel.reloadNavDetails();
					} else {
						// A non-success reply shows the server's own message; if that field is
						// missing, the throw is reported as the generic session error instead.
						String message = jsonObject.getString("message");
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
						statusEvent.setValue(new ErrorMessage(message));
					}
				} catch (JSONException e) {
					statusEvent.setValue(new ErrorMessage("Error creating campaign session"));
					Logger.logError("createCampaignSession: ", e.getMessage(), "DialerViewModel");
				}
				break;
			}
			case 6:
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						ArrayList outcomes = new ArrayList();
						// A missing groups array throws and is only logged, publishing no
						// outcomes; the flat dispositions list is read only when groups is present
						// but empty.
						JSONArray groups = jsonObject.getJSONArray("groups");
						if (groups.length() > 0) {
							int groupCount = groups.length();
							for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
								JSONObject group = groups.getJSONObject(groupIndex);
								String groupId = group.getString("group_id");
								String groupName = group.getString("group_name");
								JSONArray groupDispositions = group.getJSONArray("dispositions");
								// A group with no dispositions adds nothing, not even its header
								// entry.
								if (groupDispositions.length() > 0) {
									Objects.requireNonNull(groupId);
									Objects.requireNonNull(groupName);
									// Header entry with no category. For example, a group holding
									// two dispositions yields three entries: this header, then two
									// items each carrying a DispositionCategory built from the
									// group id, group name and the item's disposition_map_id.
									outcomes.add(new Disposition(groupId, groupName, null, true));
									int groupedCount = groupDispositions.length();
									for (int groupedIndex = 0; groupedIndex < groupedCount; groupedIndex++) {
										JSONObject disposition = groupDispositions.getJSONObject(groupedIndex);
										String dispositionId = disposition.getString("disposition_id");
										String dispositionName = disposition.getString("disposition_name");
										String dispositionMapId = disposition.getString("disposition_map_id");
										Objects.requireNonNull(dispositionId);
										Objects.requireNonNull(dispositionName);
										Objects.requireNonNull(dispositionMapId);
										outcomes.add(new Disposition(dispositionId, dispositionName, new DispositionCategory(groupId, groupName, dispositionMapId), 8));
									}
								}
							}
						} else {
							JSONArray dispositions = jsonObject.getJSONArray("dispositions");
							int dispositionCount = dispositions.length();
							for (int dispositionIndex = 0; dispositionIndex < dispositionCount; dispositionIndex++) {
								JSONObject disposition = dispositions.getJSONObject(dispositionIndex);
								String dispositionId = disposition.getString("disposition_id");
								String dispositionName = disposition.getString("disposition_name");
								Objects.requireNonNull(dispositionId);
								Objects.requireNonNull(dispositionName);
								// Flat entries carry no category.
								outcomes.add(new Disposition(dispositionId, dispositionName, null, 12));
							}
						}
						viewModel.callDispositionsEvent.setValue(outcomes);
					}
				} catch (JSONException e) {
					Logger.logError("fetchCallOutcomes: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 7:
				viewModel.reloadNavDetails();
				viewModel.statusEvent.setValue(SessionEnded.INSTANCE);
				break;
			case 8:
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						// Adapts the whole reply object, serialized back to a string, rather than
						// a nested field.
						Object headerDetails = viewModel.jsonParser.adapter(DialerNavHeaderDetails.class).fromJson(jsonObject.toString());
						viewModel.navHeaderEvent.setValue(headerDetails);
					} else {
						Log.e("DialerViewModel", "fetchCampaignDetailsHeader: Failed to fetch header details.");
					}
				} catch (JSONException e) {
					Logger.logError("fetchCampaignDetailsHeader: ", e.getMessage(), "DialerViewModel");
				} catch (IOException e) {
					Logger.logError("fetchCampaignDetailsHeader: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 9:
				try {
					if (!ApiResponseUtils.isSuccess(new JSONObject(response))) {
						viewModel.statusEvent.setValue(new ErrorMessage("Failed to transfer the call."));
					}
				} catch (JSONException e) {
					Logger.logError("transferCurrentCall: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 10:
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				try {
					JSONObject jsonObject = new JSONObject(response);
					// No success check is made; every top-level key must map to an array, and a
					// key holding any other value throws and ends the search.
					Iterator<String> keys = jsonObject.keys();
					// only the first non-empty CRM entry is used
					while (keys.hasNext()) {
						JSONArray entries = jsonObject.getJSONArray(keys.next());
						if (entries.length() != 0) {
							Object crmDetails = viewModel.jsonParser.adapter(ContactCRMDetails.class).fromJson(entries.getJSONObject(0).toString());
							viewModel.crmCardEvent.setValue(crmDetails);
							break;
						}
					}
				} catch (JSONException e) {
					Logger.logError("fetchCurrentContactCRMDetails: ", e.getMessage(), "DialerViewModel");
				} catch (IOException e) {
					Logger.logError("fetchCurrentContactCRMDetails: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 11:
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						// Only the details array is adapted into the member list.
						Object members = viewModel.jsonParser.adapter(Types.newParameterizedType(List.class, TransferCallTeamMember.class), Util.NO_ANNOTATIONS, null).fromJson(jsonObject.getJSONArray("details").toString());
						viewModel.transferTeamEvent.setValue(members);
					}
				} catch (JSONException e) {
					Logger.logError("fetchTransferCallMembers: ", e.getMessage(), "DialerViewModel");
				} catch (IOException e) {
					Logger.logError("fetchTransferCallMembers: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 12:
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						viewModel.startId.setValue(jsonObject.getString("row_id"));
					}
				} catch (JSONException e) {
					Logger.logError("updateCampaignStartedRowId: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 13:
				try {
					// No success check: a reply without token throws, leaving accessToken
					// unchanged and ending the start-up chain with an error message.
					viewModel.accessToken = new JSONObject(response).getString("token");
					SessionRequest sessionRequest3 = new SessionRequest(viewModel, new DialerResponseHandler(16, viewModel), new DialerResponseHandler(17, viewModel), '\0');
					queueProvider.getQueue(viewModel.getContext()).add(sessionRequest3);
				} catch (JSONException e) {
					viewModel.statusEvent.setValue(new ErrorMessage("Error fetching access token"));
					Logger.logError("fetchAccessToken: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 15:
				try {
					if (ApiResponseUtils.isSuccess(new JSONObject(response))) {
						// isActive is only set on success; a failure shows a message and leaves it
						// unchanged.
						viewModel.isActive = true;
					} else {
						viewModel.statusEvent.setValue(new ErrorMessage("Failed to drop voicemail."));
					}
				} catch (JSONException e) {
					Logger.logError("dropVoicemailToContact: ", e.getMessage(), "DialerViewModel");
				}
				break;
			case 16: {
				MutableLiveData statusEvent = viewModel.statusEvent;
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						Object dialingDetails = viewModel.jsonParser.adapter(CampaignDialingDetails.class).fromJson(response);
						viewModel.dialingDetails = (CampaignDialingDetails) dialingDetails;
						// dialingDetails is stored before the contact-list request is queued;
						// ContactLookupHandler later reads its localPresence flag after each
						// successful lookup.
						SessionRequest sessionRequest4 = new SessionRequest(viewModel, new ContactsListCallback(true, viewModel), new DialerResponseHandler(18, viewModel));
						queueProvider.getQueue(viewModel.getContext()).add(sessionRequest4);
					} else {
						String message = jsonObject.getString("message");
						Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
						statusEvent.setValue(new ErrorMessage(message));
						Log.e("DialerViewModel", "fetchCampaignDialingDetails: " + jsonObject.getString("message"));
					}
				} catch (JSONException e) {
					statusEvent.setValue(new ErrorMessage("Error fetching campaign details"));
					Logger.logError("fetchCampaignDialingDetails: ", e.getMessage(), "DialerViewModel");
				} catch (IOException e) {
					statusEvent.setValue(new ErrorMessage("Error fetching campaign details"));
					Logger.logError("fetchCampaignDialingDetails: ", e.getMessage(), "DialerViewModel");
				}
				break;
			}
			case 19:
				Intrinsics.checkNotNullParameter(viewModel, "this$0");
				try {
					if (ApiResponseUtils.isSuccess(new JSONObject(response))) {
						// A successful completion clears both row ids to empty strings.
						viewModel.startId.setValue("");
						viewModel.rowToken.setValue("");
					}
				} catch (JSONException e) {
					Logger.logError("markSessionCompleted: ", e.getMessage(), "DialerViewModel");
				}
				break;
			// Reached by every type without its own case; a successful reply's row_id becomes
			// callToken.
			default:
				try {
					JSONObject jsonObject = new JSONObject(response);
					if (ApiResponseUtils.isSuccess(jsonObject)) {
						viewModel.callToken.setValue(jsonObject.getString("row_id"));
					}
				} catch (JSONException e) {
					Logger.logError("updateCallConnectRowId: ", e.getMessage(), "DialerViewModel");
				}
				break;
		}
	}
}
