/*
 * Asks for the read-contacts permission and loads contacts each time the resulting flow reports
 * Granted; other states are ignored.
 */
package app.core

import android.Manifest
import com.ixnevia.zigap.ui.contacts.ContactFragment

internal suspend fun ContactFragment.requestContactPermission() {
    val permissions =
        arrayOf(
            Manifest.permission.READ_CONTACTS
        )
    requestPermissions(permissions)
        .collect { state ->
            if (state is AppPermissionState.Granted) {
                loadContacts()
            }
        }
}
