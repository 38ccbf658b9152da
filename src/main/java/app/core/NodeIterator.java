/*
 * Iterates a chain of NodeLink from current up to the node held in next, both included. next()
 * returns current and steps with oppositeNode, which is link.next when direction is 0 and
 * link.previous otherwise. nodeRemoved moves both cursors when a link is removed mid-iteration.
 */
package app.core;

import java.util.Iterator;

public final class NodeIterator extends NodeIteratorBase implements Iterator {
    public NodeLink current;
    public NodeLink next;
    public final int direction;

    public NodeIterator(NodeLink f, NodeLink n, int dir) {
        direction = dir;
        next = n;
        current = f;
    }

    public final NodeLink nextNode(NodeLink n) {
        return direction == 0 ? n.previous : n.next;
    }

    public final NodeLink oppositeNode(NodeLink n) {
        return direction == 0 ? n.next : n.previous;
    }

    /**
     * Removing the end node moves the end back one step toward current. Removing current moves it
     * forward, or ends the iteration if it was the end.
     */
    @Override
    public final void nodeRemoved(NodeLink n) {
        if (next == n && n == current) {
            current = null;
            next = null;
        }
        if (next == n) {
            next = nextNode(next);
        }
        if (current == n) {
            current = (current != next && next != null) ? oppositeNode(current) : null;
        }
    }

    @Override
    public final boolean hasNext() {
        return current != null;
    }

    /**
     * Once the end node has been returned, or when the end is null, current becomes null and
     * hasNext reports false.
     */
    @Override
    public final Object next() {
        NodeLink n = current;
        current = (current != next && next != null) ? oppositeNode(current) : null;
        return n;
    }
}
