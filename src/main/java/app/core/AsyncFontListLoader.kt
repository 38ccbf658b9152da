package app.core

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Compose's async font list loader: starts with the typeface found at once (initial), then loads
 * the async fonts ranked ahead of it in order; the first that loads (within 15 s) replaces it.
 * Either way onAsyncCompletion gets the final typeface, cacheable unless the load was cancelled.
 */
class AsyncFontListLoader(
    private val fonts: List<Any?>, initial: Any?, private val request: TypefaceRequest, private val cache: TypefaceCache,
    private val onAsyncCompletion: UnaryFunction, private val loader: PlatformFontLoader
) {
    @Volatile
    private var value: Any? = initial

    fun getValue(): Any? = value

    suspend fun load() {
        try {
            for (font in fonts) {
                font as FontEntry
                val cached = cache.getCached(font, loader)
                val loaded = if (cached != null) cached.result else {
                    val result = try {
                        withTimeoutOrNull(15_000L) { loader.awaitLoad(font) }
                    } catch (e: CancellationException) {
                        if (currentCoroutineContext().isActive) null else throw e
                    } catch (e: Exception) {
                        null
                    }
                    TypefaceCache.store(cache, font, loader, result)
                    result
                }
                if (loaded != null) {
                    value = SynthesisHelper.synthesize(request.fontSynthesis, loaded, font, request.fontWeight, request.fontStyle)
                    return
                }
            }
        } finally {
            val cacheable = currentCoroutineContext().isActive
            onAsyncCompletion.invoke(ImmutableTypefaceResult(value, cacheable))
        }
    }
}
