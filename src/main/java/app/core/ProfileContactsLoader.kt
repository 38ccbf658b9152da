package app.core

import androidx.paging.PagingData
import com.ixnevia.zigap.ui.login.profile.ProfileFragment

suspend fun ProfileFragment.loadProfileContacts() {
    // When contactsList returns null, nothing is collected and this returns at once.
    viewModel.contactsList(null)?.collect { it->
        handleProfileContactsUpdate(it)
    }
}

/** Hands a page of contacts to the hub's contacts adapter. */
@Suppress("UNCHECKED_CAST")
suspend fun ProfileFragment.handleProfileContactsUpdate(page: Any?) {
    adapter.submitData(page as PagingData<Any>)
}
