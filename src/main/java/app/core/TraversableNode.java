package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a traversable tree (Compose's TraversableNode): its modifier node's attachment, its
 * children, and the node it is linked to until a traversal follows the link.
 */
public final class TraversableNode {
    public final ModifierState modifierNode = new ModifierState();
    public final List<TraversableNode> children = new ArrayList<>();
    public TraversableNode linked;
    public Object linkedOwner;

    /** Whether the modifier node is attached to a layout. */
    public static final class ModifierState {
        public boolean attached;
    }
}
