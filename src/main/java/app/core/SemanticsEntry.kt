package app.core

import android.graphics.Rect

/** A semantics node as the accessibility bridge lists it: its node and its bounds in the root view. */
class SemanticsEntry(@JvmField val node: Node?, @JvmField val bounds: Rect) {
    /** The semantics node's layout node. */
    class Node(@JvmField val layoutNode: LayoutTreeNode?)
}
