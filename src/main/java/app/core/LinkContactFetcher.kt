/*
 * Builds a URL from the cached contact link's href and this path id, fetches it through the
 * repository's service and emits the result. Nothing is emitted if the link or its href is
 * missing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link

class LinkContactFetcher(
    private val pathId: Int,
    private val repository: ContactRepository,
) {

    suspend fun fetchInto(collector: FlowCollector2) {
        val link =
            AppState.settingsCache["contact"] as Link?
                ?: return
        val href = link.href ?: return
        val url = "$href/$pathId"
        val result =
            repository.api.service.fetchLink(url)
        collector.emit(result)
    }
}
