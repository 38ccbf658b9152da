package app.core

import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.promotion.SeenPromotionsRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.single

/**
 * The body of ProfileSettingsViewModel.deleteContacts (the notification detail's mark-as-seen): sends the
 * promotions' ids as seen (the first commit's seenPromotions), then calls onSuccess on the server's yes.
 */
class SubmitSeenPromotionsCoroutine(
    private val promotionIds: List<*>,
    private val viewModel: ProfileSettingsViewModel,
    private val onSuccess: Function1<Any?, Any?>,
    completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = SeenPromotionsRequest(promotionIds.map { (it as Number).toInt() })
        val seen = try {
            flow { seenPromotions(viewModel.profileRepository, request) }.flowOn(Dispatchers.IO).single()
        } catch (e: Exception) {
            false
        }
        if (seen) onSuccess.invoke(true)
    }
}

/** The body of ProfileSettingsViewModel.loadContactsCount: the first page of the user's contacts, counted. */
class ContactsCountTask(private val viewModel: ProfileSettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val href = (AppState.settingsCache["contact"] as Link?)?.href ?: return
        try {
            val response = kotlinx.coroutines.withContext(Dispatchers.IO) {
                viewModel.contactRepository.remoteDataSource.api.getContacts(href, null, 1, 10)
            }
            viewModel.contactsCount.value = response.body().orEmpty().size
        } catch (e: Exception) {
            viewModel.contactsCount.value = null
        }
    }
}
