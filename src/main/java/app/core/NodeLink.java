package app.core;

/**
 * A link of a doubly linked list of nodes (as SafeIterableMap's entries).
 */
public class NodeLink {
    public NodeLink previous;
    public NodeLink next;
}
