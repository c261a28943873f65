/*
 * Builds the form parameters for the request that DialerViewModel.requestTransferInsights queues.
 * The caller passes the call sid, a record value and the client number, and getParams adds the
 * view model's user hash, its current pd_session and a fixed platform value.
 */
package app.viewmodel;

import java.util.HashMap;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

/**
 * Every parameter is fixed at construction except pd_session, which is read when params are built.
 */
public final class CallTransferInsightsRequest extends BaseRequest {
    public final int record;
    public final DialerViewModel viewModel;
    public final String callSid;
    public final String clientNumber;

    public CallTransferInsightsRequest(DialerViewModel dialerViewModel, String callSid, int record, String clientNumber, DialerResponseHandler listener, ResponseAdapter errorListener) {
        super("https://app.service.example/calling/call_transfer_call_insights.php", listener, errorListener);
        this.viewModel = dialerViewModel;
        this.callSid = callSid;
        this.record = record;
        this.clientNumber = clientNumber;
    }

    @Override
    public final HashMap getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("hash", this.viewModel.userHash);
        // pdSession is read from the view model, so the value sent is the one it holds when params
        // are built. A null pdSession becomes an empty string.
        String pdSession = this.viewModel.pdSession;
        if (pdSession == null) {
            pdSession = "";
        }
        hashMap.put("pd_session", pdSession);
        hashMap.put("platform", "android");
        hashMap.put("callsid", this.callSid);
        // record goes out as its decimal string, so 1 becomes "1".
        hashMap.put("record", String.valueOf(this.record));
        // clientNumber is sent as passed, with no empty-string fallback.
        hashMap.put("client_number", this.clientNumber);
        return hashMap;
    }
}
