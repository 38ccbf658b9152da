package app.core

/**
 * A source of pages that the app's coroutines ask to load, or to clean once a result is chosen;
 * failures reach the caller.
 */
interface PageRepository {
    suspend fun load()

    suspend fun clean()
}
