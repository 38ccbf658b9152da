/*
 * Sets the global clearRequired flag, then sends the fragment's bodySend through its view model.
 */
package app.core

import com.ixnevia.zigap.ui.contacts.AddContactFragment

internal suspend fun contactSendContinuation(contactsFragment:AddContactFragment){
    AppGlobalState.clearRequired = true
    contactsFragment.viewModel.sendContacts(contactsFragment.bodySend)
}
