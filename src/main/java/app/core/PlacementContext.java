package app.core;

/** Compose's placement scope of a layout pass (MultiActionLambda 9 and 12 place a child with it). */
public class PlacementContext {
    public boolean motionFrameOfReference;

    /** Marks the item placed under this scope's frame of reference; runs before each placeAt. */
    public static void attach(PlacementContext context, PlaceableItem item) {
        item.placedUnderMotionFrameOfReference = context.motionFrameOfReference;
    }

    /**
     * placeWithLayer with its defaults: bit 4 of mask takes z-index 0. The item goes at (x, y) plus
     * its apparent offset.
     */
    public static void placeWithLayerDefault(PlacementContext context, PlaceableItem item, int x, int y, UnaryFunction layerBlock, int mask) {
        attach(context, item);
        item.placeAt(IntOffsetMath.plus(IntPairs.pack(x, y), item.apparentOffset), 0.0f, layerBlock);
    }
}
