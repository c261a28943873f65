// Stand-in for Firebase's FirebaseInstallationsRegistrar component factory: the installation id of this app instance.
package com.google.firebase.installations;

import java.util.UUID;

import components.ComponentLookup;

public final class FirebaseInstallationsRegistrar {
    private FirebaseInstallationsRegistrar() {
    }

    /** An installation: a random id made once per lookup. */
    public static Object newInstallationId(ComponentLookup lookup) {
        return UUID.randomUUID().toString();
    }
}
