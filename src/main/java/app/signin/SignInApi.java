/*
 * Builds, in a static initializer, one Google Play services Api named "SignIn.API" and the client
 * key it is registered under.
 */
package app.signin;

import com.google.android.gms.common.api.Api;

import com.google.android.gms.common.api.Scope;

public abstract class SignInApi {
    public static final Api.ClientKey clientKey;
    public static final Api api;

    static {
        final Api.AbstractClientBuilder clientBuilder = new Api.AbstractClientBuilder() {};

        clientKey = new Api.ClientKey();

        new Scope("profile");
        new Scope("email");

        api = new Api(
            "SignIn.API", clientBuilder, clientKey
        );
    }
}
