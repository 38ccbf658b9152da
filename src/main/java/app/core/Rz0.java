/*
 * Comparable value with one shared instance. Its integer is always 131072 and its text form is
 * 2.0.0. Ordering, equality and hashing all follow that integer.
 */
package app.core;

public final class Rz0 implements Comparable {
    public static final Rz0 b = new Rz0();
    public final int a_4;

    public Rz0() {
        this.a_4 = 131072;
    }

    @Override
    public final int compareTo(Object obj) {
        Rz0 other = (Rz0) obj;
        Intrinsics.checkNotNullParameter(other, "other");
        // The subtraction cannot overflow, because every instance carries the same value.
        return this.a_4 - other.a_4;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        Rz0 version = obj instanceof Rz0 ? (Rz0) obj : null;
        return version != null && this.a_4 == version.a_4;
    }

    public final int hashCode() {
        return this.a_4;
    }

    public final String toString() {
        return "2.0.0";
    }
}
