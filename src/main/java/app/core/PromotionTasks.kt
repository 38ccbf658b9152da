package app.core

import com.ixnevia.zigap.model.link.Link
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine of ProfileSettingsViewModel.deleteContacts (the notification detail's mark-as-seen): the first
 * commit's submitSeenPromotionsCoroutine sends the promotions' ids as seen and calls onSuccess on the server's yes.
 */
class SubmitSeenPromotionsCoroutine(
    private val promotionIds: List<*>,
    private val viewModel: ProfileSettingsViewModel,
    private val onSuccess: Function1<Any?, Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        submitSeenPromotionsCoroutine(promotionIds as List<Int>, viewModel, onSuccess)
}

/** The body of ProfileSettingsViewModel.loadContactsCount: the user's contacts, counted page by page. */
class ContactsCountTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val href = (AppState.settingsCache["contact"] as Link?)?.href ?: return
        try {
            var count = 0
            var page = 1
            do {
                val size = kotlinx.coroutines.withContext(Dispatchers.IO) {
                    viewModel.contactRepository.remoteDataSource.api.getContacts(href, null, page++, 50)
                }.body()?.size ?: throw IllegalStateException("Contacts page unavailable")
                count += size
            } while (size == 50)
            viewModel.contactsCount.value = count
        } catch (e: Exception) {
            viewModel.contactsCount.value = null
        }
    }
}
