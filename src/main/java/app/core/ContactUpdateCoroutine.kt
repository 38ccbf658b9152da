/*
 * Sends a contact update to the cached contact link's URL and emits the API result to the
 * collector.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactBodyUpdate
import com.ixnevia.zigap.model.link.Link

@Suppress("SpellCheckingInspection")
suspend fun ContactRepository.updateContact(body: ContactBodyUpdate, collector: ResultCollector<Any?>) {
    // A missing link or href returns without emitting.
    val linka = AppGlobals.settingsCache["contact"] as Link? ?: return
    val url = linka.href ?: return
    val data = remoteDataSource.api.updateContact(
        url = url,
        body = body
    )
    collector.emit(data)
}
