/*
 * Immutable CIE xy chromaticity pair, with value-based equals and hashCode and a conversion to XYZ
 * with Y fixed at 1.
 */
package app.core;

public final class WhitePoint {
    public final float xChromaticity;
    public final float yChromaticity;

    public WhitePoint(float x, float y) {
        this.xChromaticity = x;
        this.yChromaticity = y;
    }

    /**
     * X is x/y and Z is (1-x-y)/y. For x=0.3127 and y=0.3290 this gives about [0.9505, 1, 1.0891].
     * A y of 0 gives Infinity or NaN, not an exception.
     */
    public final float[] toXyz() {
        float x = this.xChromaticity;
        float y = this.yChromaticity;
        return new float[]{x / y, 1.0f, ((1.0f - x) - y) / y};
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof WhitePoint) {
                WhitePoint whitePoint = (WhitePoint) other;
                // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // agrees with the floatToIntBits hash.
                if (Float.compare(this.xChromaticity, whitePoint.xChromaticity) == 0 && Float.compare(this.yChromaticity, whitePoint.yChromaticity) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 31 times the bits of x plus the bits of y, so equal points always hash alike.
        return Float.floatToIntBits(this.yChromaticity) + (Float.floatToIntBits(this.xChromaticity) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WhitePoint(x=");
        sb.append(this.xChromaticity);
        sb.append(", y=");
        return PathBuilder2.appendAndBuild(sb, this.yChromaticity, ')');
    }
}
