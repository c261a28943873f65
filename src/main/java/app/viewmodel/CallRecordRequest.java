/*
 * Builds the POST parameters for one of two server calls that share this class: turning recording
 * on or off for a call, or updating the signed-in user's player record. Each constructor fixes the
 * endpoint and the type selector, and decides what target and flag hold. getParams reads these
 * fields back and branches on type.
 */
package app.viewmodel;

import android.content.SharedPreferences;
import android.os.Build;

import com.onesignal.OSDeviceState;
import com.onesignal.OneSignal;

import java.util.HashMap;

import app.net.parse.ResponseAdapter;
import network.BaseRequest;

public final class CallRecordRequest extends BaseRequest {
    /** Selects which endpoint's parameters {@link #getParams()} builds. */
    public final int type;
    /**
     * Holds the call SID string when type is 0 and a MainViewModel otherwise; getParams casts it
     * by type, so the two fields must stay paired.
     */
    public final Object target;
    /**
     * For type 0, whether to record, sent as "1" or "0"; for type 1, true leaves out the version
     * and player fields.
     */
    public final boolean flag;

    public CallRecordRequest(MainViewModel viewModel, boolean flag, WebContentResponseHandler listener, ResponseAdapter errorListener) {
        super("https://app.service.example/api/updatePlayer_androidlive.php", listener, errorListener);
        this.type = 1;
        this.target = viewModel;
        this.flag = flag;
    }

    public CallRecordRequest(String callSid, boolean record, RecordingStatusHandler listener, RecordingStatusHandler errorListener) {
        super("https://app.service.example/calling/update_call_record.php", listener, errorListener);
        this.type = 0;
        this.target = callSid;
        this.flag = record;
    }

    @Override
    public final HashMap getParams() {
        // Only 0 is tested, so any other type value takes the player-update branch.
        switch (this.type) {
            case 0:
                HashMap hashMap = new HashMap();
                hashMap.put("callsid", (String) this.target);
                hashMap.put("record", this.flag ? "1" : "0");
                return hashMap;
            default:
                HashMap hashMap2 = new HashMap();
                MainViewModel viewModel = (MainViewModel) this.target;
                hashMap2.put("hash", viewModel.userHash);
                SharedPreferences sharedPreferences = viewModel.getApplication().getSharedPreferences("sd_saas_session_prefs", 0);
                String playerId = "";
                String string = sharedPreferences.getString("pref_user_pass_hash", "");
                // A stored null is sent as an empty string, so pass_hash always carries a string
                // value.
                if (string == null) {
                    string = "";
                }
                hashMap2.put("pass_hash", string);
                // With flag false, the map also gets the SDK level, the fixed app version and the
                // push player id; with flag true it carries only hash and pass_hash.
                if (!this.flag) {
                    hashMap2.put("android_version", String.valueOf(Build.VERSION.SDK_INT));
                    hashMap2.put("app_version", "118");
                    OSDeviceState deviceState = OneSignal.getDeviceState();
                    // player_id is sent as an empty string when there is no device state yet or it
                    // has no user id.
                    if (deviceState != null) {
                        String userId = deviceState.userId;
                        if (userId != null) {
                            playerId = userId;
                        }
                    }
                    hashMap2.put("player_id", playerId);
                }
                return hashMap2;
        }
    }
}
