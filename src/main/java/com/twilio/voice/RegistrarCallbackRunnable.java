/*
 * Defers a registrar callback, passing the stored listener and message to one of two static
 * HttpsRegistrar methods chosen by kind.
 */
package com.twilio.voice;

public final class RegistrarCallbackRunnable implements Runnable {
    public final int kind;
    public final RegistrarListener listener;
    public final String message;

    public RegistrarCallbackRunnable(RegistrarListener listener, String message, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        // Zero selects the first method, and every other kind selects the second.
        switch (kind) {
            case 0:
                HttpsRegistrar.c(listener, message);
                return;
            default:
                HttpsRegistrar.g(listener, message);
                return;
        }
    }
}
