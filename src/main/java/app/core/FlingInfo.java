/*
 * Immutable value holding a fling's starting velocity, distance and duration, with field-wise
 * equality and a matching hash.
 */
package app.core;

public final class FlingInfo {
    public final float distance;
    public final float initialVelocity;
    public final long duration;

    /**
     * Arguments come velocity first, then distance, unlike the field order.
     */
    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo that = (FlingInfo) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, consistent with
        // hashing the raw float bits.
        if (Float.compare(this.initialVelocity, that.initialVelocity) != 0) {
            return false;
        }
        if (Float.compare(this.distance, that.distance) != 0) {
            return false;
        }
        return this.duration == that.duration;
    }

    @Override
    public final int hashCode() {
        int floatToIntBits = Float.floatToIntBits(this.initialVelocity);
        // The duration is folded to an int by XORing its high and low halves, as Long.hashCode
        // does.
        return ((ErrorMessages.hashFloat(floatToIntBits * 31, this.distance, 31)) + ((int) (this.duration ^ (this.duration >>> 32))));
    }

    @Override
    public final String toString() {
        return "FlingInfo(initialVelocity=" + this.initialVelocity + ", distance=" + this.distance + ", duration=" + this.duration + ")";
    }
}
