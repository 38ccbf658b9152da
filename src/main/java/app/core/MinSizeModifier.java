/*
 * Layout modifier node that measures its single child with the incoming constraints. When the node
 * is enabled and the local defaultPadding value is true, it reports a layout at least as large as
 * DefaultSizes.defaultSize. Intrinsic size queries pass straight to IntrinsicDefaults, and
 * placement goes to a PlacementBlock built from the final size and the child's Placeable.
 */
package app.core;

public final class MinSizeModifier extends AbstractNodeBase implements LocalValueConsumer, LayoutModifier {

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        return IntrinsicDefaults.maxIntrinsicHeight(this, intrinsicScope, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        return IntrinsicDefaults.maxIntrinsicWidth(this, intrinsicScope, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        return IntrinsicDefaults.minIntrinsicHeight(this, intrinsicScope, measurable, i);
    }

    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
        // Both conditions must hold; if either fails, the layout wraps the child's measured size
        // exactly.
        boolean z = this.enabled && ((Boolean) LocalValues.currentValueOf(this, DefaultSizes.defaultPadding)).booleanValue();
        long j2 = DefaultSizes.defaultSize;
        Placeable placeableV = measurable.measure(j);
        // Each axis is widened on its own. A child 30 px wide with a default width that rounds to
        // 40 px gives width 40, while a 50 px child keeps 50.
        int iMax = z ? Math.max(placeableV.width, measureScope.roundToPx(DpSize.unpackWidth(j2))) : placeableV.width;
        int iMax2 = z ? Math.max(placeableV.height, measureScope.roundToPx(DpSize.unpackHeight(j2))) : placeableV.height;
        return measureScope.layout(iMax, iMax2, EmptyAlignmentLines.EMPTY, new PlacementBlock(iMax, placeableV, iMax2, 2));
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        return IntrinsicDefaults.minIntrinsicWidth(this, intrinsicScope, measurable, i);
    }
}
