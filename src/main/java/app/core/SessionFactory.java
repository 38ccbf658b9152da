/*
 * Stores a layout node and a modifier node. Each createSession call combines them with a new
 * SemanticsConfiguration into a SortEntry.
 */
package app.core;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.semantics.SemanticsConfiguration;

public final class SessionFactory {
    public final LayoutNode primary;
    public final Modifier.Node loader;

    public SessionFactory(LayoutNode sessionKey, Modifier.Node sessionLoader) {
        this.primary = sessionKey;
        this.loader = sessionLoader;
    }

    /**
     * Each call creates a fresh SemanticsConfiguration, so sessions never share one.
     */
    public final SortEntry createSession() {
        SemanticsConfiguration sessionConfig = new SemanticsConfiguration();
        // The boolean argument is always false here.
        return new SortEntry(this.loader, false, this.primary, sessionConfig);
    }
}
