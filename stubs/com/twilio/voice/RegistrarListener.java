// Stand-in for Twilio Voice's internal listener of the push registrar.
package com.twilio.voice;

interface RegistrarListener {
    void onRegistered(String fcmToken);

    void onUnregistered(String fcmToken);

    void onError(RegistrationException error);
}
