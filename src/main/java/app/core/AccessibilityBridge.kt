package app.core

import android.graphics.Rect
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import androidx.compose.ui.semantics.ScrollAxisRange

/**
 * The accessibility side of a composition's root view (Compose's accessibility delegate is internal
 * to the served library): its semantics nodes by id, the node that has accessibility focus, the
 * scroll ranges waiting to be reported and the subtrees that changed.
 */
class AccessibilityBridge(@JvmField val hostView: View, private val rootId: Int) {
    private val nodes = NodeMap()
    @JvmField var focusedVirtualViewId: Int = Int.MIN_VALUE
    @JvmField var focusedNodeInfo: FocusedNode? = null
    @JvmField val pendingHorizontalScrolls = ScrollStore()
    @JvmField val pendingVerticalScrolls = ScrollStore()
    private val changedSubtrees = LinkedHashSet<LayoutTreeNode>()

    fun currentNodes(): NodeMap = nodes

    /** The root node is the host view itself (View.NO_ID); the others keep their semantics id. */
    fun toVirtualViewId(id: Int): Int = if (id == rootId) View.NO_ID else id

    /** The entry's bounds on screen: its bounds in the host view moved by the view's position. */
    fun boundsInScreen(entry: SemanticsEntry): Rect {
        val location = IntArray(2)
        hostView.getLocationOnScreen(location)
        val bounds = Rect(entry.bounds)
        bounds.offset(location[0], location[1])
        return bounds
    }

    /** Marks the layout node's subtree changed and tells the platform once per node. */
    fun notifySubtreeChanged(layoutNode: LayoutTreeNode) {
        if (changedSubtrees.add(layoutNode)) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED)
            event.contentChangeTypes = AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE
            hostView.parent?.requestSendAccessibilityEvent(hostView, event)
        }
    }

    /** Semantics entries by node id. */
    class NodeMap {
        private val entries = HashMap<Int, SemanticsEntry>()

        fun nodeAt(id: Int): SemanticsEntry? = entries[id]

        fun put(id: Int, entry: SemanticsEntry) {
            entries[id] = entry
        }
    }

    /** The node info of the focused node. */
    class FocusedNode(@JvmField val info: AccessibilityNodeInfo)

    /** Scroll ranges by virtual view id, waiting for their scroll event. */
    class ScrollStore {
        private val ranges = HashMap<Int, ScrollAxisRange>()

        fun store(id: Int, range: ScrollAxisRange) {
            ranges[id] = range
        }
    }
}
