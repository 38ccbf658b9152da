/*
 * A three-argument layout function that measures a child with constraints adjusted by twice a
 * rounded padding, then reports a height shrunk by that same amount.
 */
package app.core;

import kotlin.jvm.internal.Lambda;

public final class DpOffsetLambda extends Lambda implements TripleFunction {
    public final float padding;

    public DpOffsetLambda(float f) {
        super(3);
        this.padding = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MeasureContext scope = (MeasureContext) obj;
        MeasurableNode measurable = (MeasurableNode) obj2;
        long j = ((ConstraintsValue) obj3).packed;
        int padding_2 = scope.roundToPixels(this.padding);
        long d = MusicPlayerUtils.offsetConstraints(j, 0, padding_2 * 2);
        PlacedNode test = measurable.measure(d);
        // For example, a padding that rounds to 8 px and a child measured at 100 px tall give a
        // layout height of 84.
        int d2 = test.height - padding_2 * 2;
        int width = test.width;
        PaddingPlacement placement = new PaddingPlacement(test, padding_2, 1);
        return scope.buildLayout(width, d2, EmptyMapping.INSTANCE, placement);
    }
}
