/*
 * Copies the contacts into a new ContactsBodySend and returns the result of the view model's
 * sendContacts.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.ui.main.MainViewModel

internal suspend fun contactsUploader2(viewModel: MainViewModel, contacts: List<*>): Any? {
    return viewModel.sendContacts(
        ContactsBodySend().apply { addAll(contacts) }
    )
}
