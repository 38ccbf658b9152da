/*
 * Runs an empty block through the gate at user-input priority, then calls the current
 * onValueChange value with 0f.
 */
package app.core

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.State

suspend fun UserInputWatcher(gate: ExecutionGate, onValueChange: State<(Float) -> Unit>) {
    gate.execute(MutatePriority.UserInput) {}
    onValueChange.value(0f)
}
