/*
 * Wraps a WildcardType and reduces it to one bound, itself wrapped as a primitive, array, wildcard
 * or class type. It carries no annotations of its own.
 */
package app.reflect;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import app.datasource.DataProvider;
import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;

public final class JavaWildcardType extends JavaAnnotationOwner implements DataProvider {
    public final WildcardType wildcardType;

    public JavaWildcardType(WildcardType wildcardType) {
        this.wildcardType = wildcardType;
    }

    @Override
    public final Type getJavaType() {
        return this.wildcardType;
    }

    /**
     * Rules, in order: more than one upper or lower bound throws; a single lower bound wins;
     * otherwise a single upper bound is returned unless it is Object, and every other case yields
     * null. Examples: ? super Integer gives a ClassType for Integer, ? extends Number a ClassType
     * for Number, and a plain ? gives null because reflection reports its upper bound as Object.
     */
    public final JavaAnnotationOwner getBound() {
        JavaAnnotationOwner arrayType;
        WildcardType wildcardType = this.wildcardType;
        Type[] upperBounds = wildcardType.getUpperBounds();
        Type[] lowerBounds = wildcardType.getLowerBounds();
        int length = upperBounds.length;
        if (length > 1 || lowerBounds.length > 1) {
            throw new UnsupportedOperationException("Wildcard types with many bounds are not yet supported: " + wildcardType);
        }
        if (lowerBounds.length == 1) {
            Object single = ArraysKt.single(lowerBounds);
            Intrinsics.checkNotNullExpressionValue(single, "lowerBounds.single()");
            Type type = (Type) single;
            // The primitive test runs first; then arrays, given either as GenericArrayType or as
            // an array Class, become ArrayType, nested wildcards stay JavaWildcardType, and
            // anything else becomes ClassType.
            if ((type instanceof Class) && ((Class) type).isPrimitive()) {
                return new PrimitiveType((Class) type);
            }
            return ((type instanceof GenericArrayType) || ((type instanceof Class) && ((Class) type).isArray())) ? new ArrayType(type) : type instanceof WildcardType ? new JavaWildcardType((WildcardType) type) : new ClassType(type);
        }
        if (length != 1) {
            return null;
        }
        Type type2 = (Type) ArraysKt.single(upperBounds);
        if (Intrinsics.areEqual(type2, Object.class)) {
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(type2, "ub");
        if ((type2 instanceof Class) && ((Class) type2).isPrimitive()) {
            arrayType = new PrimitiveType((Class) type2);
        } else if ((type2 instanceof GenericArrayType) || ((type2 instanceof Class) && ((Class) type2).isArray())) {
            arrayType = new ArrayType(type2);
        } else {
            arrayType = type2 instanceof WildcardType ? new JavaWildcardType((WildcardType) type2) : new ClassType(type2);
        }
        return arrayType;
    }

    @Override
    public final Collection getItems() {
        // Always empty, so the inherited findAnnotation returns null for every name.
        return EmptyList.INSTANCE;
    }
}
