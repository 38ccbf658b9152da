package app.core

import app.core.rb0
import com.ixnevia.zigap.model.link.Link

class DeleteAllChatJob(val deleteAllWrapper: DeleteAllWrapper) {

    suspend fun invoke(collector: rb0) {
        // Without a cached deleteallchat link and href, nothing is emitted and no request is sent.
        val link = AppGlobals.settingsCache["deleteallchat"] as Link? ?: return
        val href = link.href ?: return
        val chatApi = deleteAllWrapper.chatApi
        collector.a(chatApi.service.deleteAll(href))
    }
}
