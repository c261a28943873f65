// Stand-in for Twilio Voice's Call: no audio; the call goes ringing, then connected, on the main looper, and disconnected on disconnect().
package com.twilio.voice;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import java.util.List;
import java.util.Set;

public class Call {
    public enum State { CONNECTING, RINGING, CONNECTED, RECONNECTING, DISCONNECTED }

    public interface Listener {
        void onConnectFailure(Call call, CallException callException);

        void onRinging(Call call);

        void onConnected(Call call);

        void onReconnecting(Call call, CallException callException);

        void onReconnected(Call call);

        /** callException is null when the call ended without an error. */
        void onDisconnected(Call call, CallException callException);

        default void onCallQualityWarningsChanged(Call call, Set<?> currentWarnings, Set<?> previousWarnings) {
        }
    }

    /** Hears about a call's user messages. */
    public interface CallMessageListener {
        void onMessageFailure(String callSid, String voiceEventSid, VoiceException voiceException);

        void onMessageSent(String callSid, String voiceEventSid);

        void onMessageReceived(String callSid, CallMessage callMessage);
    }

    final ConnectOptions options;
    final Call$1 proxy;
    final Handler handler = new Handler(Looper.getMainLooper());
    State state = State.CONNECTING;
    String sid;
    boolean muted;
    /** Set by disconnect(), so the steps still queued behind it are skipped. */
    boolean hangingUp;

    Call(ConnectOptions options, Listener listener) {
        this.options = options;
        this.proxy = new Call$1(listener);
    }

    /** Hands stats reports to the StatsListener in pair.second (pair.first is the handler it runs on). */
    static void a(Pair pair, List reports) {
        ((StatsListener) pair.second).onStats(reports);
    }

    /** Queues the steps of an outgoing call: ringing then connected, or a failure without a token. */
    void start() {
        if (TextUtils.isEmpty(options.getAccessToken())) {
            handler.post(new CallErrorRunnable(proxy, this, new CallException(20101, "Invalid Access Token"), 0));
            return;
        }
        handler.post(new CallDispatchRunnable(proxy, this, 0));
        handler.post(new CallDispatchRunnable(proxy, this, 1));
    }

    /** Null until the call rings. */
    public String getSid() {
        return sid;
    }

    public State getState() {
        return state;
    }

    public void mute(boolean mute) {
        muted = mute;
    }

    public boolean isMuted() {
        return muted;
    }

    /** There is no audio path to play the tones on, so the digits go nowhere. */
    public void sendDigits(String digits) {
    }

    /** The listener hears onDisconnected once, on the main looper; later calls do nothing. */
    public void disconnect() {
        if (hangingUp || state == State.DISCONNECTED) {
            return;
        }
        hangingUp = true;
        handler.post(new CallErrorRunnable(proxy, this, null, 2));
    }
}
