/*
 * A one-argument traversal callback whose behaviour is picked by kind. Kind 0 records in the
 * shared BoolRef whether an active scroll container has been met, and keeps going only while none
 * has. Kind 1, which the secondary constructor always uses, checks drag-and-drop nodes at the
 * start of a session. Any other kind stops traversal and clears the flag when the drag event is
 * cancelled.
 */
package app.core

import kotlin.jvm.internal.Lambda

class DragTraversalAction(
    val state: BoolRef?,
    val kind: Int
) : Lambda(1),
    Function1<Any?, Any> {

    constructor(
        source: DragSource?,
        dragSource: DragAndDropNode,
        state: BoolRef?
    ) : this(state, 1)

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val node = p1 as ParentNode
                // Stays true once a scrollable container has been found
                val found = state!!.value || (node as ScrollContainerNode).active
                state.value = found
                // Returning false once a container is found stops the traversal early.
                return !found
            }

            1 -> {
                var invoke: Any = p1 as DragAndDropNode
                if (!invoke.m) {
                    invoke = TraversalResult.SkipSubtreeAndContinueTraversal
                } else {
                    if (invoke.o != null) {
                        BackpressureHelper.M("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        throw NullPointerException()
                    }
                    invoke.o = null
                    val ref = state
                    ref!!.value = ref.value
                    invoke = TraversalResult.ContinueTraversal
                }
                return invoke
            }

            else -> {
                if ((p1 as DragEvent).isCancelled) {
                    state!!.value = false
                    return TraversalResult.CancelTraversal
                }

                return TraversalResult.ContinueTraversal
            }
        }
    }
}
