/*
 * Runs the chat session inside coroutineScope, returning after its children finish.
 */
package app.core

import kotlinx.coroutines.coroutineScope

suspend fun SessionFlowRunner(sessionStore: SessionStore, sessionConfig: SourceRepository) {
    coroutineScope {
        runChatSession(sessionStore, sessionConfig)
    }
}
