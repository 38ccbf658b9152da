package app.core;

import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/**
 * Compose's semantics modifier node under the names NoOpModifierNode writes: whether it merges and
 * whether it clears its descendants' semantics, and its own semantics applied to the configuration.
 */
public interface NodeCallbacks extends SemanticsModifierNode {
    boolean shouldMergeDescendants();

    boolean shouldClearDescendants();

    void applySemantics(SemanticsConfiguration config);

    @Override
    default boolean getShouldMergeDescendantSemantics() {
        return shouldMergeDescendants();
    }

    @Override
    default boolean getShouldClearDescendantSemantics() {
        return shouldClearDescendants();
    }

    @Override
    default void applySemantics(SemanticsPropertyReceiver receiver) {
        applySemantics((SemanticsConfiguration) receiver);
    }
}
