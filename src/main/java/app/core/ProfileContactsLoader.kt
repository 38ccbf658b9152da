/*
 * Feeds each contacts-list value to ProfileUpdateHandler; a null flow skips collection.
 */
package app.core

import com.ixnevia.zigap.ui.login.profile.ProfileFragment

suspend fun ProfileFragment.loadProfileContacts() {
    viewModel.contactsList(null)?.collect(ProfileUpdateHandler(this))
}
