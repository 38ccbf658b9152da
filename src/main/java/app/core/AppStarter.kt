package app.core

/**
 * Refreshes the token on whatever application object AppState returns.
 */
suspend fun AppStarter() { val context = AppState.getApplication(); context.refreshToken() }

/** A stream refused with 401: the token is refreshed. */
class AppStarter(kind: Int, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = AppStarter()
}
