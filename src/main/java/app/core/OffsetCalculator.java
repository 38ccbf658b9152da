/*
 * Computes an end radius for a packed size: half its diagonal, plus 10 converted by toPx when
 * bounded.
 */
package app.core;

public abstract class OffsetCalculator {

    /** Extra radius added when the area is bounded. */
    public static final float BOUNDED_EXTRA_RADIUS;

    static {
        BOUNDED_EXTRA_RADIUS = 10;
    }

    public static final float endRadius(DensityScope densityScope, boolean bounded, long size) {
        // Example: a 30 by 40 size has a diagonal of 50, so the radius is 25. Swapping width and
        // height does not change the result.
        float radius = OffsetUtils.getDistance(IntStateFactory.offsetOf(PackedSize.getHeight(size), PackedSize.getWidth(size))) / 2.0f;
        return bounded ? radius + densityScope.toPx(BOUNDED_EXTRA_RADIUS) : radius;
    }
}
