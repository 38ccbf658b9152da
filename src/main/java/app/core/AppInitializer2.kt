package app.core

/** A music stream refused with 401: the token is refreshed (initializeApp, in app/core/AppInitializer.kt). */
class AppInitializer2(kind: Int, completion: Any?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        initializeApp()
    }
}
