/*
 * One Function1 class whose behaviour depends on kind, with value captured at construction. Kind 0
 * stores value in a Bundle under "source", and every kind other than 0 and 1 stores it under
 * "email_id"; these return Unit. Kind 1 filters TransferCallTeamMember objects and returns
 * Boolean, true when the member's name or number contains value.
 */
package app.web;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.obvezo.salesdialer.models.TransferCallTeamMember;

import java.util.Locale;

public final class ActionFunction implements Function1 {
    public final int kind;
    public final String value;

    public ActionFunction(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.value;
        Unit unit = Unit.INSTANCE;
        Object result = unit;
        switch (this.kind) {
            case 0:
                Bundle bundle = (Bundle) obj;
                Intrinsics.checkNotNullParameter(bundle, "params");
                bundle.putString("source", str);
                return unit;
            case 1:
                TransferCallTeamMember it = (TransferCallTeamMember) obj;
                Intrinsics.checkNotNullParameter(str, "$filterPattern");
                String name = it.name;
                if (name == null) {
                    name = "";
                }
                // Only the name is lowercased and the match is case-sensitive, so the pattern must
                // already be lowercase. Example: name "Ana Ruiz" becomes "ana ruiz"; pattern "ana"
                // matches, "Ana" does not unless the number contains it. A null name counts as
                // empty, and an empty pattern matches every member.
                String strLowerCase = name.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(strLowerCase, "toLowerCase(...)");
                if (!StringsKt.contains(strLowerCase, str, false)) {
                    String number = it.number;
                    // The number is compared as stored, without lowercasing.
                    if (!StringsKt.contains(number != null ? number : "", str, false)) {
                        result = Boolean.FALSE;
                        break;
                    }
                }
                result = Boolean.TRUE;
                break;
            case 2:
                Bundle params = (Bundle) obj;
                Intrinsics.checkNotNullParameter(str, "$email");
                Intrinsics.checkNotNullParameter(params, "params");
                params.putString("email_id", str);
                return unit;
            default:
                Bundle params2 = (Bundle) obj;
                Intrinsics.checkNotNullParameter(str, "$email");
                Intrinsics.checkNotNullParameter(params2, "params");
                params2.putString("email_id", str);
                return unit;
        }
        return result;
    }

    /** Kind 1 as a filter test: whether the member matches the pattern. */
    public final boolean matches(Object obj) {
        return (Boolean) invoke(obj);
    }
}
