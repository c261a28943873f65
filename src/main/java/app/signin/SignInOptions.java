/*
 * A sign-in options value that carries no settings, with DEFAULT as its shared instance. Any two
 * SignInOptions compare equal because every compared value is null. hashCode is one constant for
 * all instances, so it agrees with equals.
 */
package app.signin;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class SignInOptions {
    public static final SignInOptions DEFAULT = new SignInOptions();

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignInOptions)) {
            return false;
        }
        // every optional value of this configuration is unset
        return Objects.equal(null, null) &&
            Objects.equal(null, null) &&
            Objects.equal(null, null) &&
            Objects.equal(null, null) &&
            Objects.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[] {
            Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null
        });
    }
}
