// Stand-in for Firebase's TransportRegistrar component factories: the transport factory of each backend.
package com.google.firebase.datatransport;

import components.ComponentLookup;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** A transport factory: the backend its events go to. */
    public static final class Factory {
        public final String backend;

        Factory(String backend) {
            this.backend = backend;
        }
    }

    public static Object cctFactory(ComponentLookup lookup) {
        return new Factory("cct");
    }

    public static Object legacyCctFactory(ComponentLookup lookup) {
        return new Factory("cct-legacy");
    }

    public static Object defaultCctFactory(ComponentLookup lookup) {
        return new Factory("cct-default");
    }
}
