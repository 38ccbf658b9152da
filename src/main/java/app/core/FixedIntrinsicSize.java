/*
 * Size spec that ignores the given int and always resolves to its fixed size, rounded to pixels by
 * the density scope.
 */
package app.core;

public final class FixedIntrinsicSize implements SizeSpec {
    public final float size;

    public FixedIntrinsicSize(float size) {
        this.size = size;
    }

    @Override
    public final int resolve(DensityScope density, int i) {
        return density.roundToPx(this.size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedIntrinsicSize)) {
            return false;
        }
        float f = ((FixedIntrinsicSize) obj).size;
        // Sizes are compared through DpMath.equal, while hashCode uses the raw float bits.
        return DpMath.equal(this.size, f);
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.size);
    }

}
