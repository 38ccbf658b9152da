/*
 * Serves this session with the protocol in a scope that waits for its child coroutines.
 */
package app.core

import kotlinx.coroutines.coroutineScope

internal suspend fun Session.runServerRequest(protocol: SseProtocol, context: SendContext) {
    coroutineScope {
        protocol.serve(this@runServerRequest, context)
    }
}
