package app.core

/**
 * Starts the collection of its pages; returns once the collection ends.
 */
interface SourceManager {
    suspend fun start()
}
