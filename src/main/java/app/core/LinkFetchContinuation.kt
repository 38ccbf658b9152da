/*
 * Fetches the cached contact link's href through the repository's service and emits the response
 * to dest. It returns without emitting if the link or href is missing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import java.util.ArrayList

suspend fun fetchContactLinks(repo: ContactRepository, emit: ArrayList<Link>, dest: FlowCollector2<Any?>) {
    val lang = AppGlobals.currentLanguage
    val link = AppGlobals.settingsCache["contact"] as Link? ?: return
    val href = link.href ?: return
    val responseBody = repo.api.service.fetch(href, emit)
    dest.emit(responseBody)
}
