/*
 * Saves the given session through the session view model.
 */
package app.core

private suspend fun SessionViewModel.forwardSession(session: Session) {
    saveSession(session)
}
