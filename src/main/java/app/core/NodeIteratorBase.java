package app.core;

/**
 * An iterator over linked nodes that is told when a node is removed under it.
 */
public abstract class NodeIteratorBase {
    public abstract void nodeRemoved(NodeLink node);
}
