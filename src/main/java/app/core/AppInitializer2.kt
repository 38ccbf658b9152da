package app.core

internal suspend fun initializeApp() {
    // Initialization consists only of refreshing the token on the application instance.
    AppState.getApplication().refreshToken()
}

/** A music stream refused with 401: the token is refreshed. */
class AppInitializer2(kind: Int, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = initializeApp()
}
