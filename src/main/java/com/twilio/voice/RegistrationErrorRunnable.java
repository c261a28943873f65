/*
 * Defers a registration error by passing the stored listener and RegistrationException to one of
 * two static HttpsRegistrar methods, as kind selects.
 */
package com.twilio.voice;

public final class RegistrationErrorRunnable implements Runnable {
    public final int kind;
    public final RegistrationException error;
    public final RegistrarListener listener;

    public RegistrationErrorRunnable(RegistrarListener listener, RegistrationException error, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        // Kind 0 picks the first method; any other value picks the second.
        switch (kind) {
            case 0:
                HttpsRegistrar.i(listener, error);
                return;
            default:
                HttpsRegistrar.d(listener, error);
                return;
        }
    }
}
