/*
 * Waits one second, then asks the fragment to fetch contacts matching the query's text.
 */
package app.core

import android.text.Editable
import com.ixnevia.zigap.ui.contacts.ContactListFragment

class ContactSearchDebounce(private val fragment: ContactListFragment, private val query: Editable?) {
    suspend fun run() {
        OrderComposables.delay(1000L)
        fragment.fetchContacts(query.toString())
    }
}
