/*
 * Holds two values and defines equals, hashCode and toString over both of them; the constructor
 * accepts only an Integer on the left, although the field is typed Object.
 */
package app.core;

public final class JoinedKey {
    public final Object left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JoinedKey)) {
            return false;
        }
        JoinedKey other = (JoinedKey) obj;
        // equals returns false as soon as the left pair, and then the right pair, fails the
        // Intrinsics.h test.
        if (!Intrinsics.h(this.left, other.left)) {
            return false;
        }
        if (!Intrinsics.h(this.right, other.right)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        java.lang.Object obj = this.left;
        // An enum contributes its ordinal in place of Enum.hashCode and null contributes 0; the
        // two parts combine as right + 31 * left, so left 2 with right null gives 62.
        if (obj instanceof java.lang.Enum) {
            hashCode = ((java.lang.Enum) obj).ordinal();
        } else {
            int hashCode3 = obj != null ? obj.hashCode() : 0;
            hashCode = hashCode3;
        }
        java.lang.Object obj2 = this.right;
        if (obj2 instanceof java.lang.Enum) {
            hashCode2 = ((java.lang.Enum) obj2).ordinal();
        } else {
            int hashCode4 = obj2 != null ? obj2.hashCode() : 0;
            hashCode2 = hashCode4;
        }
        return hashCode2 + (hashCode * 31);
    }

    @Override
    public final java.lang.String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ")";
    }
}
