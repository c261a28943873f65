// Stand-in for Twilio Voice's CallException: an error code with its message.
package com.twilio.voice;

public class CallException extends VoiceException {
    private final int errorCode;

    public CallException(int errorCode, String message) {
        super(message, null);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
