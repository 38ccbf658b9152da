package app.core;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

/**
 * An R8-merged holder of static helpers; the one written here is Compose ui's ancestor lookup of a
 * traversable node (the nearest ancestor with the same traverse key, or null).
 */
public final class ConfigKey {
    private ConfigKey() {
    }

    public static Object findAncestor(TraversableNode node) {
        return TraversableNodeKt.findNearestAncestor(node);
    }
}
