package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.isActive as scopeIsActive

/** withContext(context, block), under the name RequestGuard calls it by. */
suspend fun runWithContext(context: InputScope, block: suspend (CoroutineScope) -> Unit) = withContext(context, block)

/** CoroutineScope.isActive, as a call. */
fun isActive(scope: TaskScope): Boolean = scope.scopeIsActive
