/*
 * Represents a reflective wildcard type in one of two forms: ? extends U with a single upper
 * bound, or ? super L with a lower bound and Object as the upper bound. The constructor validates
 * and normalizes the bounds. Equality, hashing and printing then work from the two fields, with
 * lowerBound null in the extends form.
 */
package app.core;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        // Exactly one upper bound and at most one lower bound are accepted, and a lower bound
        // requires the upper bound to be Object. The getClass calls throw NullPointerException on
        // a null bound before the primitive check.
        if (lowerBounds.length > 1) {
            throw new IllegalArgumentException();
        }
        if (upperBounds.length != 1) {
            throw new IllegalArgumentException();
        }
        if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            Assert.checkNotPrimitive(lowerBounds[0]);
            if (upperBounds[0] != Object.class) {
                throw new IllegalArgumentException();
            }
            this.lowerBound = lowerBounds[0];
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            Assert.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = upperBounds[0];
        }
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof WildcardType) && Assert.typesEqual(this, (WildcardType) other);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type[] typeArr;
        Type type1 = this.lowerBound;
        if (type1 != null) {
            typeArr = new Type[]{type1};
        } else {
            // A shared empty array stands for no lower bound; otherwise each call builds a new
            // array.
            typeArr = Assert.EMPTY_TYPE_ARRAY;
        }
        return typeArr;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        int hashCode;
        Type type1 = this.lowerBound;
        if (type1 != null) {
            // Example: with no lower bound, the hash is 1 XOR (upper hash + 31).
            hashCode = type1.hashCode() + 31;
        } else {
            hashCode = 1;
        }
        return hashCode ^ (this.upperBound.hashCode() + 31);
    }

    @Override
    public final String toString() {
        Type type1 = this.lowerBound;
        if (type1 != null) {
            return "? super " + Assert.typeToString(type1);
        }
        if (this.upperBound == Object.class) {
            return "?";
        }
        StringBuilder sb = new StringBuilder("? extends ");
        sb.append(Assert.typeToString(this.upperBound));
        return sb.toString();
    }
}
