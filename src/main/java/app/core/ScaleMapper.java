/*
 * A ScrollScope that sends a float scroll delta through a DraggableNode's axis and reverse
 * conversions, lets the drag handler's node consume it, and converts the consumed amount back to a
 * float. Nested scrolling through the orientation is used only when the drag state can scroll in
 * some direction. Otherwise the offset is dragged directly with the fling behavior.
 */
package app.core;

import androidx.compose.foundation.gestures.ScrollScope;

public final class ScaleMapper implements ScrollScope {
    public final DragHandler $converter;
    public final DraggableNode this$0;

    public ScaleMapper(DraggableNode $receiver, DragHandler $converter) {
        this.$converter = $converter;
        this.this$0 = $receiver;
    }

    @Override
    public final float scrollBy(float value) {
        long offset = this.this$0.toAxisOffset(value);
        long reversedOffset = this.this$0.toReversedOffset(offset);
        DraggableNode converter = this.$converter.scrollHandler;
        // dragCount is set before either branch reads it, so both consume paths see the value 2.
        converter.dragCount = 2;
        DragPredicate orientation = converter.orientation;
        long consumed;
        // A null orientation, or a state that can scroll neither forward nor backward, sends the
        // offset to performDrag instead.
        if (orientation != null && (converter.dragState.getCanScrollForward() || converter.dragState.getCanScrollBackward())) {
            consumed = orientation.apply(reversedOffset, converter.dragCount, converter.nestedScrollHandler);
        } else {
            consumed = DraggableNode.performDrag(converter, converter.flingBehavior, reversedOffset, 2);
        }
        return this.this$0.negateIfReversed(this.this$0.toMainAxis(consumed));
    }
}
