package app.core

import com.ixnevia.zigap.model.contact.ContactsBodySend

class ContactsUploader(
    private val repository: ContactRepository,
    private val body: ContactsBodySend
) {
    suspend operator fun invoke(scope: ResultCollector) {
        // Without a contact link or its href nothing is sent or emitted.
        val link = AppGlobals.links["contact"] ?: return
        val href = link.href ?: return
        scope.emit(repository.api.service.sendContacts(href, body))
    }
}
