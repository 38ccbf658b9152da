/*
 * Layout node holding its first childCount children in an array that starts with four slots.
 */
package app.core;

import java.util.ArrayList;

public abstract class ParentNode2 extends LayoutOwner {
    public LayoutOwner[] children = new LayoutOwner[4];
    public int childCount = 0;

    /**
     * Adds every child to chainWidget.widgets once, skipping any already present, before resolving
     * any child, so each resolution sees the full widget list.
     */
    public final void resolveChildren(int orientation, ChainWidget chainWidget, ArrayList elements) {
        for (int i = 0; i < childCount; i++) {
            LayoutOwner child = children[i];
            ArrayList widgets = chainWidget.widgets;
            if (!widgets.contains(child)) {
                widgets.add(child);
            }
        }
        for (int i = 0; i < childCount; i++) {
            LayoutOwner child = children[i];
            ChainResolver.resolveWidget(child, orientation, elements, chainWidget);
        }
    }

    public void reset() {
    }
}
