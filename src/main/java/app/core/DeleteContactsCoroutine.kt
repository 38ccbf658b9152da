/*
 * Deletes all contacts, but only after a contacts request shows at least one exists, and reports
 * progress through the view model's state flow. The state goes to Loading first. It ends in an
 * ErrorState for a missing link, a failed or empty check, or any thrown exception. On success the
 * outcome is left to the collector of the retrying delete flow.
 */
package app.core

import com.ixnevia.zigap.model.contact.ContactsListResponse
import com.ixnevia.zigap.model.link.Link

suspend fun deleteContactsCoroutine(scope: CoroutineScope2?, viewModel: ProfileSettingsViewModel) {
    viewModel.stateFlow.setValue(UiState.Loading)
    try {
        val link = AppGlobals.settingsCache.get("contact") as Link?
        val href = link?.getHref() ?: throw IllegalStateException("Contact link not available")
        val contactRepository = viewModel.contactRepository
        val result: ApiResult = contactRepository.api.service.getContacts(
            href,
            null,
            1,
            1
        ) as ApiResult
        if (result.raw.isSuccessful()) {
            val data: ContactsListResponse? = result.body as ContactsListResponse?
            if (data != null && !data.isEmpty()) {
                val deleteAction = DeleteAllContactsAction(contactRepository, null)
                val deleteFlow = FlowUtils.applyContext(FlowBuilder(2, deleteAction), CoroutineDispatchers.io)
                val errorHandler = FlowLambda(4, null, viewModel)
                val retryFlow = RetryFlow(deleteFlow, errorHandler, 0)
                val resultCollector = ContactsDeleteCollector(scope, viewModel)
                retryFlow.collect(resultCollector)
            } else {
                val error = Throwable("NO_CONTACTS_TO_DELETE")
                viewModel.stateFlow.setValue(ErrorState(error))
            }
        } else {
            val error = Throwable("Error checking contacts: " + result.raw.status)
            viewModel.stateFlow.setValue(ErrorState(error))
        }
    } catch (e: Exception) {
        viewModel.stateFlow.setValue(ErrorState(e))
    }
}
