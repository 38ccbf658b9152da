package app.core

import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.link.Link

class ContactsUploader(
    private val repository: ContactRepository,
    private val body: ContactsBodySend
) {
    suspend operator fun invoke(scope: ResultCollector<Any?>) {
        // Without a contact link or its href nothing is sent or emitted.
        val link = AppGlobals.settingsCache["contact"] as Link? ?: return
        val href = link.href ?: return
        scope.emit(repository.api.service.sendContacts(href, body))
    }
}
