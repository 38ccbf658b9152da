/*
 * Layout node that measures its one child, asks the measurer for an animation target from the
 * child's packed size and the constraints, and pushes any changed target into the shared animator.
 * It always reports the child's own size. Intrinsic-size queries go to static helpers, with this
 * node passed in. The measured flag is set after a lookahead pass and cleared by onReset. While it
 * is set, later lookahead passes skip the target update.
 */
package app.core;

public final class AnimatedSizeNode extends AbstractNodeBase implements MeasuringNode {
    public SuspendFunction2 measurer;

    public AnimatorValues animator;

    public AxisOrientation orientation;

    public boolean measured;

    @Override
    public int minIntrinsicWidth(IntrinsicScope scope, MeasurableLayout measurable, int extent) {
        return PersianCalendarMath.minIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public int minIntrinsicHeight(IntrinsicScope scope, MeasurableLayout measurable, int extent) {
        return PersianCalendarMath.minIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public int maxIntrinsicWidth(IntrinsicScope scope, MeasurableLayout measurable, int extent) {
        return PersianCalendarMath.maxIntrinsicWidth(this, scope, measurable, extent);
    }

    @Override
    public LayoutResult measure(LayoutMeasureScope scope, MeasurableLayout measurable, long constraints) {
        PlacedLayout placeable = measurable.measure(constraints);
        // The target is recomputed on every normal pass but only on the first lookahead pass, so
        // repeated lookahead measuring does not keep re-targeting the animator.
        if (!scope.isLookingAhead() || !measured) {
            long packedSize = SizePacking.pack(placeable.width, placeable.height);
            // The measurer returns a holder: value is the new target, and extra is handed on to
            // the animator update.
            OptionalHolder result = (OptionalHolder) measurer.invoke(new PackedSize(packedSize), new SizeSpec(constraints));
            AnimatorValues animator = this.animator;
            AnimationTarget target = (AnimationTarget) result.value;
            // An equal target leaves the animator alone, so a running animation is not restarted
            // by a re-measure that changes nothing.
            if (!NullChecks.areEqual(animator.currentValue(), target)) {
                ((ObservableState) animator.targetState).setValue(target);
                Object extra = result.extra;
                UpdateAction action = new UpdateAction(animator, 2, extra);
                PressState lock = ((MutationState) animator.mutation).lock;
                // Run the update under the lock when it is free, otherwise apply it directly.
                boolean locked = lock.tryLock(null);
                if (locked) {
                    try {
                        action.invoke();
                    } finally {
                        lock.unlock(null);
                    }
                }
                if (!locked) {
                    animator.applyUpdate(extra);
                }
            }
        }

        // Once true, this stays true through normal passes and is cleared only by onReset.
        measured = scope.isLookingAhead() || measured;
        int width = placeable.width;
        int height = placeable.height;
        DispatchFunction placement = new DispatchFunction(scope, this, placeable, 8);
        // The layout size is the child's measured size, not an animated one, and no alignment
        // lines are reported.
        return scope.layout(width, height, EmptyMaps.EMPTY, placement);
    }

    @Override
    public int maxIntrinsicHeight(IntrinsicScope scope, MeasurableLayout measurable, int extent) {
        return PersianCalendarMath.maxIntrinsicHeight(this, scope, measurable, extent);
    }

    @Override
    public void onReset() {
        // Clearing the flag lets the next lookahead pass compute a target again.
        measured = false;
    }
}
