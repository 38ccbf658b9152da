package app.core;

/** Compose's traverseDescendants: visits a node's subtree depth first, as each visit's action says. */
public final class Traversals {
    private Traversals() {
    }

    /** Visits node's descendants; false when a visit cancelled the traversal. */
    public static boolean visitSubtree(TraversableNode node, OneArgFunction visitor) {
        for (TraversableNode child : node.children) {
            Object action = visitor.invoke(child);
            if (action == TraverseAction.CancelTraversal) {
                return false;
            }
            if (action == TraverseAction.ContinueTraversal && !visitSubtree(child, visitor)) {
                return false;
            }
        }
        return true;
    }
}
