// Stand-in for Twilio Voice's internal proxy that hands incoming call invites to the app's MessageListener.
package com.twilio.voice;

final class CallInviteProxy {
    final MessageListener listener;

    CallInviteProxy(MessageListener listener) {
        this.listener = listener;
    }

    static void b(CallInviteProxy proxy, CallInvite callInvite) {
        proxy.listener.onCallInvite(callInvite);
    }

    static void c(CallInviteProxy proxy, CallException error, CancelledCallInvite cancelledCallInvite) {
        proxy.listener.onCancelledCallInvite(cancelledCallInvite, error);
    }
}
