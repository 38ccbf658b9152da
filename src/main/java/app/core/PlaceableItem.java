package app.core;

/**
 * Compose's Placeable: its apparent offset, and where it was last placed, at which z-index and with
 * which layer block.
 */
public class PlaceableItem {
    public long apparentOffset;
    public long position;
    public float zIndex;
    public Object layerBlock;
    public boolean placed;
    public boolean placedUnderMotionFrameOfReference;

    public void placeAt(long position, float zIndex, Object layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.placed = true;
    }
}
