// Stand-in for Twilio Voice's VoiceException: the base of the SDK's errors.
package com.twilio.voice;

public class VoiceException extends Exception {
    public VoiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
