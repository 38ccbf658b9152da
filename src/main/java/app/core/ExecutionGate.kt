package app.core

import androidx.compose.foundation.MutatePriority

/**
 * Runs blocks one at a time by priority: a block of equal or higher priority cancels the running
 * one, as Compose's MutatorMutex does. block drags through the DeltaConsumer it is given (Compose's DraggableState.drag).
 */
interface ExecutionGate {
    suspend fun execute(priority: MutatePriority, block: suspend DeltaConsumer.() -> Unit)
}
