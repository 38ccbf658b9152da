/*
 * Decides whether a press is shown at once or after the tap indication delay, then publishes a
 * timestamped press state. start first walks the owner node's ancestors across layout levels,
 * looking for a node whose traverse key equals the scrollable container key. Without such a match
 * it asks each parent ViewGroup of the host view whether it delays child pressed state. After any
 * delay the state is sent to channelHolder and only then stored as the owner's pressState.
 */
package app.core

import android.view.ViewGroup
import android.view.ViewParent
import kotlinx.coroutines.delay

class PressStateCoroutine(private val owner: ViewModelHolder,
    private val initialDelay: Long,
    private val channelHolder: ChannelHolder) {

    suspend fun start() {
        var insidePointer = false
        val key = TraversalKeys.scrollableContainer
        // The visitor always returns true, so the labeled break is never taken and the walk covers
        // every ancestor; only the insidePointer flag carries the result.
        val visitor: (KeyedNode) -> Boolean = {
            insidePointer = true
            true
        }

        val root = owner.node
        // check throws IllegalStateException for a detached owner node, so start must run only
        // after attach.
        check(root.isAttached) { "visitAncestors called on an unattached node" }
        var current: NodeEntry? = root.parent
        var layout: LayoutEntry? = requireLayoutEntry(owner)
        // Walk the ancestor nodes that carry the traversable kind bit (0x40000) until the visitor stops
        ancestors@ while (layout != null) {
            // A layout whose head does not aggregate the bit is skipped whole instead of scanning
            // its nodes.
            if ((layout.nodes.head.aggregateChildKindSet and 0x40000) != 0) {
                while (current != null) {
                    if ((current.kindSet and 0x40000) != 0) {
                        var node: NodeEntry? = current
                        var stack: NodeStack? = null
                        while (node != null) {
                            if (node is KeyedNode) {
                                if (key == node.traverseKey && !visitor(node)) {
                                    break@ancestors
                                }
                                node = popNode(stack)
                            } else if ((node.kindSet and 0x40000) != 0 && node is DelegatingEntry) {
                                // With exactly one matching delegate, the walk continues with it
                                // directly. With several, the pending node and each match go on a
                                // stack that starts with 16 slots and are popped one at a time;
                                // two matches, for example, push both and then pop one.
                                var count = 0
                                var delegate = node.delegate
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x40000) != 0) {
                                        count++
                                        if (count == 1) {
                                            node = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeStack(arrayOfNulls<NodeEntry>(16))
                                            }
                                            if (node != null) {
                                                stack.add(node)
                                                node = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (count != 1) {
                                    node = popNode(stack)
                                }
                            } else {
                                node = popNode(stack)
                            }
                        }
                    }
                    current = current.parent
                }
            }
            // Moving up one layout restarts the scan at the tail node of the parent layout.
            layout = layout.parentLayout
            current = layout?.nodes?.tail
        }

        // Without a matching ancestor, fall back to asking the hosting view's parents
        val delayPress = if (!insidePointer) {
            var parent: ViewParent? = requireHostView(owner).parent
            var shouldDelay = false
            while (parent is ViewGroup) {
                if (parent.shouldDelayChildPressedState()) {
                    shouldDelay = true
                    break
                }
                parent = parent.parent
            }
            shouldDelay
        } else {
            true
        }
        // Inside a scrollable container the delay always applies; otherwise it applies only when
        // some parent ViewGroup asks for it.
        if (delayPress) {
            delay(PressTimings.tapIndicationDelay)
        }
        // initialDelay is passed to the state unchanged.
        val state = TimestampWrapper(initialDelay)
        channelHolder.send(state)
        owner.pressState = state
    }
}
