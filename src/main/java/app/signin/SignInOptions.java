package app.signin;

import java.util.Arrays;

import y2.C_2;

/**
 * Has no fields of its own, and DEFAULT is a shared instance.
 */
public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Every SignInOptions equals every other one. The constant hash below matches that.
        if (!(other instanceof SignInOptions)) {
            return false;
        }
        // every optional value of this configuration is unset
        return C_2.m(null, null) &&
            C_2.m(null, null) &&
            C_2.m(null, null) &&
            C_2.m(null, null) &&
            C_2.m(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }
}
