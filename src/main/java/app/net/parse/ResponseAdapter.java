/*
 * One adapter class serves many network calls, told apart by the integer kind fixed at
 * construction. As a JsonObjectParser it reads a BinaryImage for kind 0 and delegates to
 * ReportJson for any other kind; as a Transformer it encodes a Report into UTF-8 JSON bytes. As a
 * Volley error listener it logs each failure under an operation name chosen by kind and, for kinds
 * 3 to 5 when a screen is attached, clears that screen's busy state.
 */
package app.net.parse;

import app.calls.CallDetailsFragment;

import report.BinaryImage;
import report.Report;

import android.util.Base64;
import android.util.JsonReader;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import transform.Transformer;

import java.io.IOException;
import java.nio.charset.Charset;

import logging.Logger;

public final class ResponseAdapter implements JsonObjectParser, Response.ErrorListener, Transformer, Response.Listener<String> {

    /**
     * The same value drives both the parsing branch and the error log label.
     */
    public final int kind;

    /**
     * With this constructor screen stays null, so errors are only logged.
     */
    public ResponseAdapter(int kind) {
        this.kind = kind;
    }

    /** The call details screen whose save (kinds 3 to 5) this listener ends on a network error. */
    public CallDetailsFragment screen;

    public ResponseAdapter(int kind, CallDetailsFragment screen) {
        this(kind);
        this.screen = screen;
    }

    @Override public Object        apply          (Object o) {
        Report report = (Report) o;
        // Any input that is not a Report fails the cast with ClassCastException.
        return ReportJson.ENCODER.encode(report).getBytes(Charset.forName("UTF-8"));
    }
    @Override public void          onResponse     (String o) {
        // responses are not handled here
    }
    /**
     * Every kind except 0, including those used only for error logging, parses as a Report.
     */
    @Override public Object        deserialize    (JsonReader json)              throws IOException {
        switch (kind) {
            case 0:  return fromJson(json);
            default: return ReportJson.parse(json);
        }
    }


    /**
     * Keys may come in any order and unknown keys are skipped. baseAddress, size and name are
     * required; uuid is optional and, when present, is Base64-decoded and stored as UTF-8 text.
     */
    public static BinaryImage fromJson(JsonReader json) throws IOException {
        json.beginObject();

        long                baseAddress = 0;
        long                size = 0;
        String                  name = null;
        String              uuid = null;
        // Bit 0x1 records baseAddress and bit 0x2 records size, since zero is a valid value for
        // both longs and so cannot mark absence.
        byte                         set$ = 0;

        while (json.hasNext()) {
            String key = json.nextName();
            byte   data[];
            switch (key) {
                case "baseAddress":
                    baseAddress = json.nextLong();
                    set$ |= 0x1;
                    break;
                case "name":
                    name = json.nextString();
                    if (name == null)
                        throw new NullPointerException("Null name");
                    break;
                case "size":
                    size = json.nextLong();
                    set$ |= 0x2;
                    break;
                case "uuid":
                    // A value that is not valid Base64 makes decode throw
                    // IllegalArgumentException.
                    data = Base64.decode(json.nextString(), Base64.NO_WRAP);
                    uuid = new String(data, Report.UTF_8);
                    break;
                default:
                    json.skipValue();
                    break;
            }
        }

        // The reader must consume the closing brace so the caller continues after this object.
        json.endObject();

        // Both bits set gives 0x3, meaning both longs were read.
        if (set$ == 0x3 && name != null)
            return new BinaryImage(baseAddress, size, name, uuid);

        // For example an object with only "name" leaves set$ at 0 and throws "Missing required
        // properties: baseAddress size".
        StringBuilder builder = new StringBuilder();
        if ((set$ & 0x1) == 0x0) builder.append(" baseAddress");
        if ((set$ & 0x2) == 0x0) builder.append(" size");
        if (name                     == null)  builder.append(" name");

        throw new IllegalStateException("Missing required properties:" + builder);
    }

    ////////// ERROR HANDLERS

    @Override public void onErrorResponse(VolleyError error) {
        // A failed save ends its busy state, so its editor can be used again.
        if (screen != null && screen.getView() != null) {
            // Kind 3 maps to the first action, 4 to the third and 5 to the second. The getView
            // check keeps a screen whose view is gone from being touched.
            if (kind == 3) screen.setFirstActionBusy(false);
            if (kind == 4) screen.setThirdActionBusy(false);
            if (kind == 5) screen.setSecondActionBusy(false);
        }
        switch (kind) {
            // Kinds 0, 1, 7, 9 and anything above 28 reach the default, so kind 7, for example, is
            // logged as fetchCallScripts.
            case 2:  Logger.log("fetchCallDispositionFilter: ", error.getMessage(), "AnalyticsCallLogsFragment"); break;
            case 3:  Logger.log("updateDisposition: ", error.getMessage(), "CallDetailsFragment"); break;
            case 4:  Logger.log("updateRating: ", error.getMessage(), "CallDetailsFragment"); break;
            case 5:  Logger.log("updateNotes: ", error.getMessage(), "CallDetailsFragment"); break;
            case 6:  Logger.log("fetchCallDetails: ", error.getMessage(), "CallDetailsFragment"); break;
            case 8:  Logger.log("fetchVoicemailList: ", error.getMessage(), "DialerViewModel"); break;
            case 10: Logger.log("markAsCallAgain: ", error.getMessage(), "DialerViewModel"); break;
            case 11: Logger.log("updateLastSeenRowId: ", error.getMessage(), "DialerViewModel"); break;
            case 12: Logger.log("fetchCallOutcomes: ", error.getMessage(), "DialerViewModel"); break;
            case 13: Logger.log("markSessionAborted: ", error.getMessage(), "DialerViewModel"); break;
            case 14: Logger.log("markNextContactAsSkipped: ", error.getMessage(), "DialerViewModel"); break;
            case 15: Logger.log("fetchCampaignDetailsHeader: ", error.getMessage(), "DialerViewModel"); break;
            case 16: Logger.log("transferCurrentCall: ", error.getMessage(), "DialerViewModel"); break;
            case 17: Logger.log("fetchCurrentContactCRMDetails: ", error.getMessage(), "DialerViewModel"); break;
            case 18: Logger.log("updateCampaignStartedRowId: ", error.getMessage(), "DialerViewModel"); break;
            case 19: Logger.log("fetchContactTimezone: ", error.getMessage(), "DialerViewModel"); break;
            case 20: Logger.log("fetchTransferCallMembers: ", error.getMessage(), "DialerViewModel"); break;
            case 21: Logger.log("markContactAsInvalid: ", error.getMessage(), "DialerViewModel"); break;
            case 22: Logger.log("dropVoicemailToContact: ", error.getMessage(), "DialerViewModel"); break;
            case 23: Logger.log("updateOnFirebase: ", error.getMessage(), "DialerViewModel"); break;
            case 24: Logger.log("markSessionCompleted: ", error.getMessage(), "DialerViewModel"); break;
            case 25: Logger.log("updateCallConnectRowId: ", error.getMessage(), "DialerViewModel"); break;
            case 26: Logger.log("fetchTeamMembers: ", error.getMessage(), "MainViewModel"); break;
            case 27: Logger.log("fetchOutgoingNumbers: ", error.getMessage(), "MainViewModel"); break;
            case 28: Logger.log("updatePlayer: ", error.getMessage(), "MainViewModel"); break;
            default: Logger.log("fetchCallScripts: ", error.getMessage(), "MainViewModel"); break;
        }
    }
}
