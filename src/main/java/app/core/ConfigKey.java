package app.core;

import androidx.compose.ui.node.TraversableNode;
import androidx.compose.ui.node.TraversableNodeKt;

/**
 * An R8-merged holder of static helpers; the one written here is Compose ui's ancestor lookup of a
 * traversable node (the nearest ancestor with the same traverse key, or null). Made with a name it is
 * also a named key (gRPC's Attributes.Key, as ConfigSelectorHolder makes one).
 */
public final class ConfigKey {
    public final String name;

    private ConfigKey() {
        this(null);
    }

    public ConfigKey(String name) {
        this.name = name;
    }

    public static Object findAncestor(TraversableNode node) {
        return TraversableNodeKt.findNearestAncestor(node);
    }
}
