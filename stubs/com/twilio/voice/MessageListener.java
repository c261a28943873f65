// Stand-in for Twilio Voice's MessageListener: hears about incoming call invites and their cancelling.
package com.twilio.voice;

public interface MessageListener {
    void onCallInvite(CallInvite callInvite);

    /** callException is null when the caller cancelled. */
    void onCancelledCallInvite(CancelledCallInvite cancelledCallInvite, CallException callException);
}
