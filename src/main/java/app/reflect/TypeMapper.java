/*
 * A single Function1 class whose behaviour is chosen by kind, shared as four ready-made instances
 * of arity 1. Kind 0 gives a parameterized type's owner when that owner is itself parameterized,
 * kind 1 its type arguments as a list, kind 2 whether a class has an empty simple name, and kind 3
 * the simple name as a SimpleName.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.names.SimpleName;

public final class TypeMapper extends Lambda implements Function1 {

    public final int kind;
    public static final TypeMapper ownerTypeMapper = new TypeMapper(1, 0);
    public static final TypeMapper typeArgumentsMapper = new TypeMapper(1, 1);
    public static final TypeMapper rawClassCheck = new TypeMapper(1, 2);
    public static final TypeMapper simpleNameMapper = new TypeMapper(1, 3);

    public TypeMapper(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ParameterizedType parameterizedType = (ParameterizedType) obj;
                Intrinsics.checkNotNullParameter(parameterizedType, "it");
                Type ownerType = parameterizedType.getOwnerType();
                // For Outer<String>.Inner<Integer> this returns Outer<String>; a plain Class or
                // absent owner gives null, so repeated application stops at the first
                // non-parameterized owner.
                return ownerType instanceof ParameterizedType ? (ParameterizedType) ownerType : null;
            case 1:
                ParameterizedType parameterizedType2 = (ParameterizedType) obj;
                Intrinsics.checkNotNullParameter(parameterizedType2, "it");
                Type[] actualTypeArguments = parameterizedType2.getActualTypeArguments();
                Intrinsics.checkNotNullExpressionValue(actualTypeArguments, "it.actualTypeArguments");
                return ArraysKt.asList(actualTypeArguments);
            case 2:
                // Anonymous classes report an empty simple name, so this is true for them.
                return Boolean.valueOf(((Class) obj).getSimpleName().length() == 0);
            // Any kind other than 0, 1 or 2 lands here.
            default:
                String simpleName = ((Class) obj).getSimpleName();
                // Names failing the identifier check yield null rather than a SimpleName.
                if (!SimpleName.isValidIdentifier(simpleName)) {
                    simpleName = null;
                }
                if (simpleName != null) {
                    return SimpleName.fromIdentifier(simpleName);
                }
                return null;
        }
    }
}
