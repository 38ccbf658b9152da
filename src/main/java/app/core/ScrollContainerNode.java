package app.core;

/**
 * A scrollable container's node (LambdaDispatcher kind 26 keeps the snapshot its layout hands on in
 * the node's scroll offset).
 */
public class ScrollContainerNode {
    public final ScrollOffset scrollOffset = new ScrollOffset();

    /** The container's scroll offset and the last snapshot of its state. */
    public static class ScrollOffset {
        public StateSnapshot snapshot;
    }
}
