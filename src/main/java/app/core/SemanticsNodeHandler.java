package app.core;

import androidx.compose.ui.semantics.SemanticsConfiguration;

/**
 * Compose's semantics modifier node as ActionCollector implements it: whether it clears and whether it merges its
 * descendants' semantics, and its own semantics applied to a configuration.
 */
public interface SemanticsNodeHandler {
    boolean canRestore();

    boolean canScroll();

    void onEvent(SemanticsConfiguration semanticsConfiguration);
}
