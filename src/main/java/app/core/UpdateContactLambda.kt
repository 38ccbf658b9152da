/*
 * Sets sendContactsFlow to Loading, then collects the repository's updateContact flow upstream on
 * IO. Errors go to ContactErrorBlock and values go to ContactUpdateBlock.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactBodyUpdate
import com.ixnevia.zigap.ui.contacts.ContactViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

internal suspend fun UpdateContactLambda(
    viewModel: ContactViewModel,
    body: ContactBodyUpdate
) {
    viewModel.sendContactsFlow.value = Loading
    viewModel.contactRepository.updateContact(body)
        .flowOn(Dispatchers.IO)
        .catch(ContactErrorBlock(viewModel))
        .collect(ContactUpdateBlock(viewModel))
}
