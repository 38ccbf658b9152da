/*
 * Passes an index straight to the host's index handler.
 */
package app.core

internal suspend fun IndexedHost.emitIndex(index: Int) {
    indexHandler.handle(index)
}
