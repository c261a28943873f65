// Stand-in for Twilio Voice's CallMessage: a user message sent on a call; nothing reads its content here.
package com.twilio.voice;

public final class CallMessage {
}
