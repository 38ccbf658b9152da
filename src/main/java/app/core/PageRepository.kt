package app.core

/**
 * A source of pages that the app's coroutines ask to load; failures reach the caller.
 */
interface PageRepository {
    suspend fun load()
}
