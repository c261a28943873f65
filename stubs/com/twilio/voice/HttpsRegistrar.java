// Stand-in for Twilio Voice's internal HTTPS push registrar, its callbacks only (the static names R8 left): the dispatch runnables run them on a handler.
package com.twilio.voice;

final class HttpsRegistrar {
    private HttpsRegistrar() {
    }

    /** The FCM token was registered. */
    static void c(RegistrarListener listener, String fcmToken) {
        listener.onRegistered(fcmToken);
    }

    /** The FCM token was unregistered. */
    static void g(RegistrarListener listener, String fcmToken) {
        listener.onUnregistered(fcmToken);
    }

    /** The register request failed. */
    static void b(RegistrarListener listener, String fcmToken, Exception error) {
        listener.onError(new RegistrationException("Registration failed for " + fcmToken, error));
    }

    /** The unregister request failed. */
    static void h(RegistrarListener listener, String fcmToken, Exception error) {
        listener.onError(new RegistrationException("Unregistration failed for " + fcmToken, error));
    }

    /** The registrar refused the registration. */
    static void i(RegistrarListener listener, RegistrationException error) {
        listener.onError(error);
    }

    /** The registrar refused the unregistration. */
    static void d(RegistrarListener listener, RegistrationException error) {
        listener.onError(error);
    }
}
