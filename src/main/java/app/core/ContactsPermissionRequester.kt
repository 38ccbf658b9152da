package app.core

import android.Manifest
import com.ixnevia.zigap.ui.contacts.ContactListFragment

class ContactsPermissionRequester(private val fragment: ContactListFragment) {

    suspend fun request() {
        // Permission results arrive as a flow, each handled by ContactListCollector.
        val result = ChatHelper.requestPermissions(
            fragment,
            arrayOf(Manifest.permission.READ_CONTACTS)
        )
        result.collect(ContactListCollector(0, fragment))
    }
}
