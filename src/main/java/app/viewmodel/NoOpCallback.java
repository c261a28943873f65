/*
 * Callback that unboxes its first argument as a Boolean, ignores both arguments and returns Unit.
 */
package app.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
