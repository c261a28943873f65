package app.signin;

import A2.c_2;

import com.google.android.gms.common.api.Scope;

/**
 * Holds the "SignIn.API" descriptor, built once when the class is initialized.
 */
public abstract class SignInApi {
    public static final c_2 apiOptions;
    public static final w2.c_2 api;

    static {
        final w2.b_2 clientBuilder = new w2.b_2();

        apiOptions = new c_2(1);

        new Scope(1, "profile");
        new Scope(1, "email");

        api = new w2.c_2(
            "SignIn.API", apiOptions, clientBuilder
        );
    }
}
