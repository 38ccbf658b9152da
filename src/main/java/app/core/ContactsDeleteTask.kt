package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of ProfileSettingsViewModel.deleteContacts: deletes those contacts on the server, then calls
 * onSuccess. (The first commit's submitSeenPromotionsCoroutine function, beside it, is a different job.)
 */
class SubmitSeenPromotionsCoroutine(
    private val contactIds: List<*>,
    private val viewModel: ProfileSettingsViewModel,
    private val onSuccess: Function1<Any?, Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deleteContactsFlow.value = Loading
        try {
            val ids = ArrayList(contactIds.map { (it as Number).toInt() })
            val response = withContext(Dispatchers.IO) { viewModel.contactRepository.remoteDataSource.api.deleteContacts(ids) }
            if (response.isSuccessful) {
                viewModel.deleteContactsFlow.value = SuccessState(response.body())
                onSuccess.invoke(response.body())
            } else {
                viewModel.deleteContactsFlow.value = ErrorState(retrofit2.HttpException(response))
            }
        } catch (e: Exception) {
            viewModel.deleteContactsFlow.value = ErrorState(e)
        }
    }
}
