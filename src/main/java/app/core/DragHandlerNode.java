package app.core;

/**
 * A draggable's node as LambdaDispatcher kind 27 reads it (the left-out DraggableNode, which holds
 * the same members, is this node): each nested-scroll delta is dragged through the node's fling
 * behaviour, counting the drag's source.
 */
public abstract class DragHandlerNode {
    public Object flingBehavior;
    public int dragCount = 1;

    /** Drags by the packed offset and returns the packed offset consumed. */
    public abstract long drag(Object flingBehavior, long offset, int source);

    public static long performDrag(DragHandlerNode node, Object flingBehavior, long offset, int source) {
        return node.drag(flingBehavior, offset, source);
    }
}
