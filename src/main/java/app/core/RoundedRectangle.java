/*
 * A rectangle given by its four edges, with one packed radius value for each corner. Radius values
 * are compared, split into x and y, and printed through RadiusPair. equals and hashCode cover all
 * eight fields. toString picks a short form when all corners match and otherwise lists each
 * corner.
 */
package app.core;

public class RoundedRectangle {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Each corner radius is one long that RadiusPair reads as an x value and a y value.
     */
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        // Runs once at class load, building Radii from the x and y of RadiusPair.DEFAULT.
        long defaultRadius = RadiusPair.DEFAULT;
        Radii.create(RadiusPair.x(defaultRadius), RadiusPair.y(defaultRadius));
    }

    public RoundedRectangle(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    public final float getWidth() {
        // Example: left 10 and right 40 give a width of 30; a right edge to the left of the left
        // edge gives a negative width.
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundedRectangle)) {
            return false;
        }
        RoundedRectangle roundedRectangle = (RoundedRectangle) obj;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(this.left, roundedRectangle.left) != 0 || Float.compare(this.top, roundedRectangle.top) != 0 || Float.compare(this.right, roundedRectangle.right) != 0 || Float.compare(this.bottom, roundedRectangle.bottom) != 0 || !RadiusPair.equal(this.topLeftRadius, roundedRectangle.topLeftRadius) || !RadiusPair.equal(this.topRightRadius, roundedRectangle.topRightRadius) || !RadiusPair.equal(this.bottomRightRadius, roundedRectangle.bottomRightRadius) || !RadiusPair.equal(this.bottomLeftRadius, roundedRectangle.bottomLeftRadius)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the four edges into one int with factor 31, then mixes in each radius, also with
        // factor 31, as the two halves of its long XORed together.
        int floats = ErrorMessages.hashFloat(ErrorMessages.hashFloat(ErrorMessages.hashFloat(Float.floatToIntBits(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        return (int) (bottomLeft ^ (bottomLeft >>> 32))
                + ((int) (bottomRight ^ (bottomRight >>> 32)) + ((int) (topRight ^ (topRight >>> 32)) + ((int) (topLeft ^ (topLeft >>> 32)) + floats) * 31) * 31) * 31;
    }

    public final String toString() {
        StringBuilder sb;
        String rect = MusicPlayerUtils.formatFloat(this.left) + ", " + MusicPlayerUtils.formatFloat(this.top) + ", " + MusicPlayerUtils.formatFloat(this.right) + ", " + MusicPlayerUtils.formatFloat(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        // The short form applies only when all four corners hold equal radii.
        if (RadiusPair.equal(topLeft, topRight) && RadiusPair.equal(topRight, this.bottomRightRadius)) {
            long bottomRight = this.bottomRightRadius;
            long bottomLeft = this.bottomLeftRadius;
            if (RadiusPair.equal(bottomRight, bottomLeft)) {
                String str = "RoundRect(rect=";
                // Equal x and y print a single radius= value; otherwise x= and y= are printed
                // separately.
                if (RadiusPair.x(topLeft) == RadiusPair.y(topLeft)) {
                    sb = PathBuilder2.builderOf(str, rect, ", radius=");
                    sb.append(MusicPlayerUtils.formatFloat(RadiusPair.x(topLeft)));
                    sb.append(')');
                } else {
                    sb = PathBuilder2.builderOf(str, rect, ", x=");
                    sb.append(MusicPlayerUtils.formatFloat(RadiusPair.x(topLeft)));
                    sb.append(", y=");
                    sb.append(MusicPlayerUtils.formatFloat(RadiusPair.y(topLeft)));
                    sb.append(')');
                }
                return sb.toString();
            }
        }
        // Unequal corners are each printed through RadiusPair.describe, clockwise from the top
        // left.
        StringBuilder t = PathBuilder2.builderOf("RoundRect(rect=", rect, ", topLeft=");
        t.append((Object) RadiusPair.describe(topLeft));
        t.append(", topRight=");
        t.append((Object) RadiusPair.describe(topRight));
        t.append(", bottomRight=");
        t.append((Object) RadiusPair.describe(this.bottomRightRadius));
        t.append(", bottomLeft=");
        t.append((Object) RadiusPair.describe(this.bottomLeftRadius));
        t.append(')');
        return t.toString();
    }
}
