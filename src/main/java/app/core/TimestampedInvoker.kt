/*
 * Invokes the action with the press handler and the session's packed value wrapped in a
 * PackedValue.
 */
package app.core

class TimestampedInvoker(
    private val action: GestureAction,
    private val key: PressGestureHandler,
    private val session: WorkItem,
) {

    suspend fun run() {
        action.invoke(key, PackedValue(session.packedValue))
    }
}
