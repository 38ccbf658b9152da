/*
 * Looks up the createReferrerCode link in the cached settings, fetches its href through the
 * repository's remote API and emits the result. A missing link or href emits nothing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link

class ReferrerCodeFetcher(
    private val repository: ReferralCodeRepository,
) {

    suspend fun invokeSuspend(collector: FlowCollector2) {
            val settings = AppGlobals.settingsCache

            val linkObj = settings["createReferrerCode"] as Link?
            
            if (linkObj == null) {
                return
            }
            
            val url = linkObj.href ?: return
            val result = repository.remote.api.fetch(url)
            
            collector.emit(result)
        }
}
