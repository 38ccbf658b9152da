/*
 * await just calls resetState on the held gesture handler.
 */
package app.core

class TaskAwaiter(
    private val task: PressGestureHandler
) {
    suspend fun await() {
        task.resetState()
    }
}
