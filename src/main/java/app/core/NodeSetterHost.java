/*
 * Hands Java callers ComposeUiNode's companion, which holds the layout-node factory and setters,
 * under five static names; every field holds that one instance, and the class is never
 * instantiated.
 */
package app.core;

import androidx.compose.ui.node.ComposeUiNode;

/**
 * ComposeUiNode's companion, which holds the layout-node factory and setters (see NodeApplierSet).
 */
public final class NodeSetterHost {
    public static final ComposeUiNode.Companion INSTANCE = ComposeUiNode.Companion;
    public static final ComposeUiNode.Companion Companion = INSTANCE;
    public static final ComposeUiNode.Companion COMPANION = INSTANCE;
    public static final ComposeUiNode.Companion companion = INSTANCE;
    public static final ComposeUiNode.Companion instance = INSTANCE;

    private NodeSetterHost() {
    }
}
