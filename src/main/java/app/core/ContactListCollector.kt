/*
 * Handles values for the contact list screen, and kind picks the branch. Kind 0 handles a
 * permission result: it clears stored contacts, shows a sync toast and reconciles with the server.
 * Kind 1 reconciles again only when permission is granted. Any other kind treats the value as a UI
 * state and toggles the progress bar to match.
 */
package app.core

import app.core.rb0
import app.core.yj0
import android.view.View
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.contact.ContactsResponse
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.contacts.ContactListFragment

class ContactListCollector(
    val kind: Int,
    val fragment: ContactListFragment
) : rb0 {

    override suspend fun a(o1: Any?) {
        when (kind) {
            0 -> onPermissionResult(o1 as List<*>)
            1 -> {
                // Only the first element is read, so an empty list throws.
                val granted = ((o1 as List<*>)[0] as PermissionResult).granted
                if (granted) {
                    fragment.contactViewModel.reconcileContactsFromServer(fragment.requireContext(), ContactListAction(2, fragment))
                } else {
                    fragment.binding.syncView.e()
                }
            }
            else -> {
                val apiResult = o1 as UiState<*>
                if (apiResult is Loading) {
                    fragment.binding.progressBar.visibility = View.VISIBLE
                } else if (apiResult is UiState.ErrorState) {
                    fragment.binding.progressBar.visibility = View.GONE
                } else if (apiResult is UiState.SuccessState<*>) {
                    val data = apiResult.data
                    // Success counts only when the data is a ContactsResponse whose success flag
                    // is true; otherwise the progress bar keeps its state.
                    if (data is ContactsResponse && data.success == true) {
                        fragment.binding.progressBar.visibility = View.GONE
                        // Refetches the list and closes any open action mode.
                        fragment.fetchContacts(null)
                        fragment.contactListAdapter.actionMode?.finish()
                    }
                }
            }
        }
    }

    suspend fun onPermissionResult(list: List<*>) {
        if (!(list[0] as PermissionResult).granted) {
            return
        }
        fragment.storeContact.clearContacts()
        yj0.j(1000L)
        fragment.binding.progressBar.visibility = View.VISIBLE
        val context = fragment.requireContext()
        // Localized text from the global language table wins; otherwise the bundled string
        // resource is used.
        val language = AppGlobals.languages["toast_message_sync"] as Language?
        val message = language?.value ?: fragment.getString(R.string.toast_message_sync)
        showToast(context, message)
        fragment.contactViewModel.reconcileContactsFromServer(fragment.requireContext(), ContactListAction(0, fragment))
    }
}
