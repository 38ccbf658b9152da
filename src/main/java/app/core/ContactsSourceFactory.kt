/*
 * Each call builds a new unfiltered ContactPagingSource over the view model's contact repository
 * and the given link.
 */
package app.core

import androidx.paging.PagingSource
import com.ixnevia.zigap.model.contact.ContactsListResponse

/** Makes the contacts' paging source for ProfileSettingsViewModel.contactsList. */
class ContactsSourceFactory(private val viewModel: ProfileSettingsViewModel, private val href: String) :
    () -> PagingSource<Int, ContactsListResponse.ResponseContactsListItem> {
    /**
     * Paging needs a new source after each invalidation, so none is cached.
     */
    override fun invoke(): PagingSource<Int, ContactsListResponse.ResponseContactsListItem> =
        ContactPagingSource(viewModel.contactRepository, href, null)
}
