// Stand-in for Twilio Voice's RegistrationException: a push registration that failed.
package com.twilio.voice;

public class RegistrationException extends VoiceException {
    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }
}
