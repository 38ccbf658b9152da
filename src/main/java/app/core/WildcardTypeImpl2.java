/*
 * WildcardType value with one upper bound and at most one lower bound, both canonicalized through
 * AppState2 during construction. The first constructor array gives the upper bounds and the second
 * gives the lower bounds; a lower bound requires the upper bound to be Object.class. equals defers
 * to AppState2.typesEqual against any WildcardType, and toString renders ?, ? extends T or ? super
 * T.
 */
package app.core;

import j$.util.Objects;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl2 implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl2(Type[] typeArr, Type[] typeArr2) {
        int length = typeArr2.length;
        boolean z = true;
        // The checks require at most one lower bound and exactly one upper bound;
        // checkNotPrimitive refuses primitive bounds.
        ToastHelper.checkArgument(length <= 1);
        ToastHelper.checkArgument(typeArr.length == 1);
        if (typeArr2.length == 1) {
            Objects.requireNonNull(typeArr2[0]);
            AppState2.checkNotPrimitive(typeArr2[0]);
            // With a lower bound, the only upper bound allowed is Object.class, as in ? super
            // Integer.
            if (typeArr[0] != Object.class) {
                z = false;
            }
            ToastHelper.checkArgument(z);
            this.lowerBound = AppState2.canonicalize(typeArr2[0]);
            this.upperBound = Object.class;
        } else {
            Objects.requireNonNull(typeArr[0]);
            AppState2.checkNotPrimitive(typeArr[0]);
            this.lowerBound = null;
            this.upperBound = AppState2.canonicalize(typeArr[0]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && AppState2.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        // With no lower bound, a shared empty array is returned; otherwise each call returns a new
        // one-element array.
        return AppState2.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // A missing lower bound counts as 1, so ? extends T hashes to 1 XOR (hash of T + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + AppState2.typeToString(type);
        } else if (this.upperBound == Object.class) {
            return "?";
        } else {
            return "? extends " + AppState2.typeToString(this.upperBound);
        }
    }
}
