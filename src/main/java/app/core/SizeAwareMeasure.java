/*
 * Layout node that measures one child with loosened constraints and reports a size clamped to the
 * incoming constraints; intrinsic queries are delegated to PersianCalendarMath helpers.
 */
package app.core;

public final class SizeAwareMeasure extends AbstractNodeBase implements MeasuringNode {
    public int sizeMode;
    public SuspendFunction2 alignment;
    public boolean enforceMax;

    @Override
    public final int minIntrinsicWidth(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return PersianCalendarMath.minIntrinsicWidth(this, context, measurable, i);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return PersianCalendarMath.minIntrinsicHeight(this, context, measurable, i);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return PersianCalendarMath.maxIntrinsicWidth(this, context, measurable, i);
    }

    @Override
    public final LayoutResult measure(MeasureContext context, ChildMeasurable measurable, long j) {
        // sizeMode 1 keeps the incoming minimum width and sizeMode 2 keeps the minimum height; the
        // other minimum becomes 0. A maximum stays bounded only in its own mode or when enforceMax
        // is false.
        int minWidth = this.sizeMode != 1 ? 0 : ConstraintsMath.minWidth(j);
        int minHeight = this.sizeMode == 2 ? ConstraintsMath.minHeight(j) : 0;
        long constraints = MusicPlayerUtils.checkedConstraints(
                minWidth, (this.sizeMode == 1 || !this.enforceMax) ? ConstraintsMath.maxWidth(j) : Integer.MAX_VALUE, minHeight, (this.sizeMode == 2 || !this.enforceMax) ? ConstraintsMath.maxHeight(j) : Integer.MAX_VALUE);
        PlacedItem placed = measurable.measure(constraints);
        // Example: sizeMode 1, enforceMax true, incoming width 100..300 and height 50..200 give
        // the child width 100..300 and an unbounded height from 0. A child 250 high is then
        // clamped to 200.
        int width = PlayerHolder3.coerceIn(placed.width, ConstraintsMath.minWidth(j), ConstraintsMath.maxWidth(j));
        int height = PlayerHolder3.coerceIn(placed.height, ConstraintsMath.minHeight(j), ConstraintsMath.maxHeight(j));
        // No alignment lines are reported; SizeAwarePlacement receives the clamped size and the
        // placed child.
        return context.layout(
                width,
                height,
                EmptyMapValue.INSTANCE, new SizeAwarePlacement(this, width, placed, height, context));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicContext context, ChildMeasurable measurable, int i) {
        return PersianCalendarMath.maxIntrinsicHeight(this, context, measurable, i);
    }

}
