/*
 * Starts the source manager's page collection by calling start.
 */
package app.core

internal suspend fun SourceManager.collectPages() {
    start()
}
