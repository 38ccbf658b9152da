/*
 * Runs the loader's execute on the request with argument 0 and returns its RequestResult.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class StateUpdateCoroutine(
    private val request: StateFlow3,
    private val loader: ImageDisposable
) : suspend (CoroutineScope) -> RequestResult {
    override suspend fun invoke(scope: CoroutineScope): RequestResult {
        return loader.execute(request, 0)
    }
}
