/*
 * Sends an outcome payload to one of two OneSignal REST endpoints, chosen by a fixed variant, and
 * passes the response through an adapter to the caller's handler.
 */
package app.outcomes;

import com.onesignal.OneSignalRestClient;
import com.onesignal.m_2;
import com.onesignal.ResponseHandlerAdapter;
import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public final class MeasureOutcomeOperation extends AbstractOperationHolder {

    public final int variant;

    public MeasureOutcomeOperation(m_2 client, int variant) {
        super(client);
        this.variant = variant;
    }

    @Override
    public final void sendOutcome(JSONObject payload, OneSignalApiResponseHandler callback) {
        // Variant 0 posts to outcomes/measure, and any other variant posts to
        // outcomes/measure_sources.
        switch (this.variant) {
            case 0:
                ((m_2) this.wrapped).getClass();
                // The getClass() result above is discarded; the call only dereferences the client
                // held in wrapped.
                OneSignalRestClient.post("outcomes/measure", payload, new ResponseHandlerAdapter(callback, 2));
                return;
            default:
                ((m_2) this.wrapped).getClass();
                OneSignalRestClient.post("outcomes/measure_sources", payload, new ResponseHandlerAdapter(callback, 2));
                return;
        }
    }
}
