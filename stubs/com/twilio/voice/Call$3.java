// Stand-in for Twilio Voice's internal proxy that tells a call's message listener about its user messages.
package com.twilio.voice;

final class Call$3 {
    final String callSid;
    final Call.CallMessageListener listener;

    Call$3(String callSid, Call.CallMessageListener listener) {
        this.callSid = callSid;
        this.listener = listener;
    }

    /** Sent; voiceEventSid names the message. */
    static void a(Call$3 owner, String voiceEventSid) {
        owner.listener.onMessageSent(owner.callSid, voiceEventSid);
    }

    static void b(Call$3 owner, CallMessage message) {
        owner.listener.onMessageReceived(owner.callSid, message);
    }

    static void c(Call$3 owner, String voiceEventSid, VoiceException error) {
        owner.listener.onMessageFailure(owner.callSid, voiceEventSid, error);
    }
}
