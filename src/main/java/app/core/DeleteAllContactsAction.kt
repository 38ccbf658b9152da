/*
 * Deletes all contacts via the link cached under "deleteAllContacts" and emits the response,
 * returning without emitting if the link or its href is missing.
 */
package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Any>.deleteAllContacts(contactRepository: ContactRepository) {
    val locale = AppGlobals.currentLanguage
    val link = AppGlobals.settingsCache["deleteAllContacts"] as Link? ?: return
    val response = contactRepository.api.service.deleteAllContacts(link.href ?: return)
    emit(response)
}
