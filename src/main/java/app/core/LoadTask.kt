package app.core

/** The coroutine that runs an async font list loader's load (MultiActionLambda 27 launches it). */
class LoadTask(private val loader: Any?, @Suppress("UNUSED_PARAMETER") completion: Any?) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        (loader as AsyncFontListLoader).load()
        return Unit
    }
}
