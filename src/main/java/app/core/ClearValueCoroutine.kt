/*
 * Wraps a non-null value in StopAction when issue is true, else PlayAction, sends it to board if
 * present, then nulls the state.
 */
package app.core

import androidx.compose.runtime.MutableState

private suspend fun MutableState<RecordEvent?>.clearValue(issue: Boolean, board: ChannelHolder?) {
    val current = value
    if (current != null) {
        val action = if (issue) {
            StopAction(current)
        } else {
            PlayAction(current)
        }
        board?.send(action)
        value = null
    }
}
