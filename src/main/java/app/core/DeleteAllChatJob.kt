/*
 * Looks up the delete-all link in the settings cache and emits the service's response for its
 * href. If either the link or the href is missing, nothing is emitted.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector

class DeleteAllChatJob(val deleteAllWrapper: DeleteAllWrapper) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val link = AppGlobals.settingsCache["deleteallchat"] as Link? ?: return
        val href = link.href ?: return
        val chatApi = deleteAllWrapper.deleteAllImpl
        collector.emit(chatApi.service.deleteAll(href))
    }
}
