/*
 * Handles two unrelated callbacks. One is a task success that stores flag as the proxy_retention
 * preference. The other is the dialer session's contacts-list response. That path parses the JSON
 * and appends the contacts to the view model's shared list. It then locks the campaign and loads
 * the first contact's details, advances to the next contact, or ends the session when the batch is
 * empty. A non-success reply gets state-specific cleanup and then becomes a SessionStateMessage.
 * Every outcome, parse failures included, is reported through the view model's statusEvent.
 */
package app.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.obvezo.salesdialer.models.CampaignContact;

import messaging.ProxyNotificationPreferences;
import api.ApiResponseUtils;
import app.net.parse.ResponseAdapter;
import network.VolleySingleton;
import app.campaign.CampaignStatusLocked;
import app.campaign.DialerError;
import app.campaign.SessionStateMessage;
import com.android.volley.Response;
import com.google.android.gms.tasks.OnSuccessListener;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.lang.reflect.ParameterizedType;
import logging.Logger;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves two roles through target. As an OnSuccessListener, target must be a Context. As a
 * ResponseListener, it must be a DialerViewModel. A mismatched target fails with
 * ClassCastException.
 */
public final class ContactsListCallback implements Response.Listener<String>, OnSuccessListener<Object> {
    public final Object target;
    /**
     * onSuccess writes it as the preference value; onResponse uses true to choose the first-load
     * path that locks the campaign instead of advancing.
     */
    public final boolean flag;

    public ContactsListCallback(boolean flag, Object target) {
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void onSuccess(Object result) {
        Void it = (Void) result;
        SharedPreferences.Editor edit = ProxyNotificationPreferences.getPreferences((Context) this.target).edit();
        edit.putBoolean("proxy_retention", this.flag);
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();
    }

    @Override
    public final void onResponse(String body) {
        DialerViewModel viewModel = (DialerViewModel) this.target;
        // setValue must run on the main thread; Volley delivers listener callbacks there by
        // default.
        MutableLiveData statusEvent = viewModel.statusEvent;
        try {
            JSONObject json = new JSONObject(body);
            // country_code is required on success: a missing key throws JSONException and ends in
            // the generic error below.
            if (ApiResponseUtils.isSuccessful(json)) {
                viewModel.countryCode = json.getString("country_code");
                ParameterizedType adapterType = Types.newParameterizedType(List.class, CampaignContact.class);
                // The contacts array is turned back into a string and parsed by a
                // List<CampaignContact> adapter from the view model's Moshi instance; a parse
                // failure raised as IOException reaches the catch below.
                List list = (List) viewModel.jsonParser.adapter(adapterType, Util.NO_ANNOTATIONS, null).fromJson(json.getJSONArray("contacts").toString());
                // A null list is reported as the same error, and nothing is appended.
                if (list == null) {
                    statusEvent.setValue(new DialerError("Error fetching contacts."));
                    Log.e("DialerViewModel", "fetchContactsList: Contact List is null");
                    return;
                }
                // Batches are appended, not swapped in, so currentIndex keeps pointing at the same
                // contact as the list grows.
                viewModel.contacts.addAll(list);
                // With flag set, the campaign is reported locked and details load for the first
                // returned contact; currentIndex is not advanced. An empty first batch is aborted
                // as below.
                if (this.flag && !list.isEmpty()) {
                    statusEvent.setValue(CampaignStatusLocked.INSTANCE);
                    viewModel.loadContactDetails((CampaignContact) list.get(0));
                } else if (!list.isEmpty()) {
                    // loadNextContact only fetches when currentIndex is at the end, so after this
                    // append it moves on to the first contact of the new batch.
                    viewModel.loadNextContact();
                } else {
                    ResponseAdapter responseAdapter = new ResponseAdapter(9);
                    ResponseAdapter responseAdapter2 = new ResponseAdapter(13);
                    SessionRequest sessionRequest = new SessionRequest(viewModel, responseAdapter, responseAdapter2, (byte) 0);
                    VolleySingleton.queueProvider.get(viewModel.getApplication()).addRequest(sessionRequest);
                    viewModel.endSession();
                    statusEvent.setValue(new SessionStateMessage("aborted", "", "Session Aborted", false));
                }
            } else {
                String string = json.getString("state");
                if (string != null) {
                    // Dispatches on state: nrc sends a session request and ends the session, sc
                    // only ends the session, and sscl or any other state needs no extra step;
                    // every state then reaches the message below.
                    switch (string.hashCode()) {
                        case 109343:
                            if (string.equals("nrc")) {
                                ResponseAdapter listener = new ResponseAdapter(9);
                                ResponseAdapter errorListener = new ResponseAdapter(13);
                                SessionRequest request = new SessionRequest(viewModel, listener, errorListener, (byte) 0);
                                VolleySingleton.queueProvider.get(viewModel.getApplication()).addRequest(request);
                                viewModel.endSession();
                                break;
                            }
                            break;
                        case 3539657:
                            if (string.equals("sscl")) {
                            }
                            break;
                        case 3664:
                            if (string.equals("sc")) {
                                viewModel.endSession();
                                break;
                            }
                            break;
                    }
                }
                // rerun is true only for the exact string "1"; a missing head, message or rerun
                // key throws JSONException and yields the generic error instead.
                statusEvent.setValue(new SessionStateMessage(json.getString("state"), json.getString("head"), json.getString("message"), json.getString("rerun").equals("1")));
            }
        } catch (IOException e) {
            statusEvent.setValue(new DialerError("Error fetching contacts."));
            Logger.logError("fetchContactsList: ", e.getMessage(), "DialerViewModel");
        } catch (JSONException e2) {
            statusEvent.setValue(new DialerError("Error fetching contacts."));
            Logger.logError("fetchContactsList: ", e2.getMessage(), "DialerViewModel");
        }
    }
}
