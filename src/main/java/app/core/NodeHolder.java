/*
 * Pairs a parent Lifecycle with a new, initially empty list of children.
 */
package app.core;

import java.util.ArrayList;

public final class NodeHolder {
    public final Lifecycle parent;
    public final ArrayList children;

    public NodeHolder(Lifecycle layoutInfo) {
        this.parent = layoutInfo;
        this.children = new ArrayList<>();
    }
}
