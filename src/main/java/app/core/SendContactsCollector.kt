/*
 * Collects the view model's _sendContactsFlow, passing each emission to a StateObserver created
 * with 0 and the fragment.
 */
package app.core

import com.ixnevia.zigap.ui.contacts.AddContactFragment

internal suspend fun sendContactsCollector(fragment: AddContactFragment) {

    fragment.viewModel._sendContactsFlow.collect(StateObserver(0, fragment))
}
