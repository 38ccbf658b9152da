/*
 * Moves the session's progress state back to zero using the given motion spec.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resetProgress(owner: ChatSession, spec: MotionSpec) {
    (owner.progress as SavedState).moveTo(0.0f, spec)
}
