// Stand-in for Twilio Voice's internal step that turns a push message's data into an invite, or its cancelling, for a CallInviteProxy.
package com.twilio.voice;

import java.util.Map;

final class CallInviteProxy$1 {
    final CallInviteProxy proxy;

    CallInviteProxy$1(CallInviteProxy proxy) {
        this.proxy = proxy;
    }

    /** The caller cancelled the invite. */
    static void a(CallInviteProxy$1 owner, Map data) {
        CallInviteProxy.c(owner.proxy, null, new CancelledCallInvite(data));
    }

    static void b(CallInviteProxy$1 owner, Map data) {
        CallInviteProxy.b(owner.proxy, new CallInvite(data));
    }
}
