package app.core

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode

/**
 * The pointer input that a drag node runs as its child (Compose's SuspendingPointerInputModifierNode): handler runs
 * on the node's pointer events; resetInput restarts it, cancelInput cancels the gesture under way. The keys are
 * those the node was made with.
 */
class PointerInputSession(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val keys: Array<Any?>?,
    handler: suspend PointerInputScope.() -> Unit
) : NodeGroup() {
    private val input = addChild(SuspendingPointerInputModifierNode(handler))

    fun onInputEvent(event: InputEvent, pass: InputPass, bounds: Long) {
        input.onPointerEvent(event, pass, InputHandler.unpackSize(bounds))
    }

    fun cancelInput() {
        input.onCancelPointerInput()
    }

    fun resetInput() {
        input.resetPointerInputHandler()
    }
}
