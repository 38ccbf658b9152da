package app.core

import kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines' withTimeoutOrNull under R8's grab-bag name. */
object AnimatedContentComposable {
    suspend fun <T> withTimeoutOrNull(timeMillis: Long, block: suspend CoroutineScope.() -> T): T? =
        kotlinx.coroutines.withTimeoutOrNull(timeMillis, block)
}
