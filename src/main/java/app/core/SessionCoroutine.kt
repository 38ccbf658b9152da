/*
 * Wraps the item in a SessionTask and hands it to the session's runner.
 */
package app.core

internal suspend fun SessionHost.collectItem(item: ListItem) {
        val session = this.session
        session.runner.execute(0, SessionTask(session, item, null, 3))
    }
