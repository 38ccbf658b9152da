package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex

// Holds the lock while block runs in its own coroutine scope.
suspend fun Mutex.withLockInScope(block: suspend CoroutineScope.() -> Unit) {
    lock(null)
    try {
        // Children launched in block finish before the lock is released.
        coroutineScope { block() }
    } finally {
        unlock(null)
    }
}
