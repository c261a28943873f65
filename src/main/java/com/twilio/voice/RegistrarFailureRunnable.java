/*
 * Defers a registrar failure, passing the stored listener, message and exception to one of two
 * static HttpsRegistrar methods chosen by kind.
 */
package com.twilio.voice;

public final class RegistrarFailureRunnable implements Runnable {
    public final int kind;
    public final Exception error;
    public final RegistrarListener listener;
    public final String message;

    public RegistrarFailureRunnable(RegistrarListener listener, String message, Exception error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.message = message;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only kind 0 is matched; all other values take the default branch with the same three
        // arguments.
        switch (kind) {
            case 0:
                HttpsRegistrar.b(listener, message, error);
                return;
            default:
                HttpsRegistrar.h(listener, message, error);
                return;
        }
    }
}
