/*
 * Requests the contacts read permission for a contact list fragment and feeds the resulting flow
 * to ContactListCollector; invoke lets a coroutine launcher run request directly.
 */
package app.core

import android.Manifest
import com.ixnevia.zigap.ui.contacts.ContactListFragment
import kotlinx.coroutines.CoroutineScope

class ContactsPermissionRequester(private val fragment: ContactListFragment, completion: Any? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = request()

    suspend fun request() {
        val result = ChatHelper.requestPermissions(
            fragment,
            arrayOf(Manifest.permission.READ_CONTACTS)
        )
        result.collect(ContactListCollector(0, fragment))
    }
}
