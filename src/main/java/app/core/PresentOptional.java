/*
 * Optional whose value is always present; equality, hashing and text all delegate to that value.
 */
package app.core;

public final class PresentOptional extends AbstractOptional {
    public final Object value;

    public PresentOptional(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        // The value must be non-null, since equals and hashCode call it directly; a
        // PresentOptional equals only another PresentOptional with an equal value.
        if (obj instanceof PresentOptional) {
            return this.value.equals(((PresentOptional) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }

    @Override
    public final Object get() {
        return this.value;
    }

}
