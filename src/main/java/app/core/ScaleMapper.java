package app.core;

/**
 * Runs a value through the target handler's drag path, then maps the consumed offset back to this
 * handler's axis and direction.
 */
public final class ScaleMapper implements ValueConverter {
    public final NavBackStackKey $converter;
    public final ScrollHandler this$0;

    public ScaleMapper(ScrollHandler $receiver, NavBackStackKey $converter) {
        this.$converter = $converter;
        this.this$0 = $receiver;
    }

    @Override
    public final float convert(float value) {
        long offset = this.this$0.toAxisOffset(value);
        long reversedOffset = this.this$0.toReversedOffset(offset);
        ScrollHandler converter = this.$converter.scrollHandler;
        converter.dragCount = 2;
        ScrollEffect orientation = converter.orientation;
        long consumed;
        // The orientation path is used only when an effect exists and the drag state can scroll
        // either way; otherwise a plain drag runs.
        if (orientation != null && (converter.dragState.canScrollForward() || converter.dragState.canScrollBackward())) {
            consumed = orientation.apply(reversedOffset, converter.dragCount, converter.nestedScrollHandler);
        } else {
            consumed = ScrollHandler.performDrag$default(converter, converter.flingBehavior, reversedOffset, 2);
        }
        return this.this$0.toMainAxis(this.this$0.negateIfReversed(consumed));
    }
}
