/*
 * Sets the sync state to Loading first, then passes a repository fetch block, a view-model block
 * and a view-model collector to helper calls that run the fetch.
 */
package app.core

import app.core.Bb0
import app.core.IY
import app.core.Jb0
import app.core.d02

class ContactsRefreshJob(val viewModel: ContactViewModel2) {

    suspend fun invoke() {
        viewModel.syncState.m(Loading)
        val applicationRepository = viewModel.applicationRepository
        val contactsFlow = d02.Z(Bb0(2, ContactsFetchBlock(applicationRepository, null)), IY.b)
        Jb0(contactsFlow, ContactViewModelBlock(viewModel, null, 2), 0).f(ContactViewModelCollector(viewModel, 2))
    }
}
