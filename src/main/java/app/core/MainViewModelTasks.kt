package app.core

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.viewModelScope
import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.card.CardToCardPayload
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.link.Link
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.order.Purchase
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.model.sse.response.SseTextMessagePayload
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The bodies of MainViewModel's launches that it names but does not hold. Each one
 * makes its request and hands the answer to MainViewModelHandler under the index that handles that
 * answer, or runs the app's body of that job (TrackLoader, TrackPlayabilityCheck, ...).
 */

private fun link(rel: String): String? = (AppGlobals.settingsCache[rel] as Link?)?.href

private fun token(): String = AppPreferences.getString("TOKEN", "") ?: ""

/** Typing phrases for the "thinking" row (handler 11), through loadAppRepository. */
class LoadTypingPhrasesTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadAppRepository(viewModel)
    }
}

/** The first screen's ice breakers (the empty state's suggestions, handler 5). */
class FetchIceBreakersTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._iceBreakerStateFlow.value = Loading
        try {
            MainViewModelHandler(viewModel, 5).emit(viewModel.suggestionRepository.api.service.iceBreakers())
        } catch (e: Exception) {
            viewModel._iceBreakerStateFlow.value = ErrorState(e)
        }
    }
}

/** On start: the typing phrases and the first screen's ice breakers. */
class InitialLoadTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadTypingPhrasesFromApi()
        viewModel.getIceBreakers()
    }
}

/** Keeps the subscription that the chat answers carry (AppState.eventChannel) in subscriptionStateFlow. */
class InitialObserveTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppState.eventChannel.collect { value ->
            if (value is com.ixnevia.zigap.model.subscription.Subscription) {
                MainViewModelHandler(viewModel, 17).emit(value)
            }
        }
    }
}

/** A streamed chat reached the screen; the stored history stays as it is until the chat finishes. */
class ChatStreamUpdateTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.chatHistory?.let { }
    }
}

/** The profile, with the energy left (handler 7): RemainingEnergyFetchCoroutine. */
class FetchProfileTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = RemainingEnergyFetchCoroutine(viewModel).fetch()
}

/** RemainingEnergyFetchCoroutine's block: the profile; a refused answer throws, so the flow retries and then fails. */
class RemainingEnergyFetchBlock(private val repository: ProfileRepository, completion: Continuation<*>?) : suspend (FlowCollector2) -> Unit {
    override suspend fun invoke(collector: FlowCollector2) {
        val result = repository.profile.profile.fetch()
        val profile = result.body as com.ixnevia.zigap.model.profile.Profile?
        if (!result.isSuccessful || profile == null) throw IllegalStateException("HTTP " + result.code())
        collector.emit(profile)
    }
}

/** A MainViewModel flow's failure, once its retries are spent (kind 5: the energy left). */
class MainViewModelFlowAction(private val kind: Int, completion: Continuation<*>?, private val viewModel: MainViewModel) :
    suspend (FlowCollector2, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector2, error: Throwable) {
        if (kind == 5) viewModel.remainingEnergyStateFlow.value = ErrorState(error)
    }
}

/** MainViewModelHandler under the name RemainingEnergyFetchCoroutine collects with. */
typealias MainViewModelCollector = MainViewModelHandler

/** The dispatchers under the name RemainingEnergyFetchCoroutine reads them by. */
typealias CoroutineContexts = CoroutineDispatchers

/** The jobs the onboarding offers (handler 6): ProfileRefreshTask. */
class FetchJobsTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callSuspend(ProfileRefreshTask(viewModel, null), scope)
    }
}

/** ProfileRefreshTask's flow block: the jobs from the profile service. */
@Suppress("UNCHECKED_CAST")
class ProfileFetchBlock(repository: ProfileRepository, completion: Any?) :
    Function2<Any?, Any?, Any?> by (jobsBlock(repository) as Function2<Any?, Any?, Any?>)

@Suppress("UNCHECKED_CAST")
private fun jobsBlock(repository: ProfileRepository): Any {
    val block: suspend (Any?) -> Unit = { collector -> (collector as FlowCollector<Any?>).emit(repository.profile.profile.jobs()) }
    return block
}

/** The chat's service menu (handler 8): ServicesLoader. */
class FetchServicesTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ServicesLoader(viewModel).invoke(scope)
}

/** Saves the onboarding answers (handler 12). */
class SaveOnboardingProfileTask(completion: Continuation<*>?, private val viewModel: MainViewModel, private val request: List<OnboardingProfileRequest>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._saveOnboardingStateFlow.value = Loading
        try {
            MainViewModelHandler(viewModel, 12).emit(viewModel.profileRepository.profile.profile.saveOnboarding(request))
        } catch (e: Exception) {
            viewModel._saveOnboardingStateFlow.value = ErrorState(e)
        }
    }
}

/** Asks the server for more of an answer at the ApplyMore link (ApplyMoreRequestFlow). */
class ApplyMoreTask(private val viewModel: MainViewModel, private val url: String, private val body: BodyApplyMore, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyMoreStateFlow.value = Loading
        ApplyMoreRequestFlow(viewModel, url, body)
    }
}

fun MainViewModel.onApplyMoreError(error: Throwable) {
    applyMoreStateFlow.value = ErrorState(error)
}

suspend fun MainViewModel.onFeedbackError(error: Throwable) {
    _feedbackStateFlow.emit(ErrorState(error))
}

/** The share link of a chat (handler 16). */
class ShareTask(private val viewModel: MainViewModel, private val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.shareStateFlow.value = Loading
        try {
            MainViewModelHandler(viewModel, 16).emit(viewModel.shareRepository.apiShareImpl.service.share(url, null))
        } catch (e: Exception) {
            viewModel.shareStateFlow.value = ErrorState(e)
        }
    }
}

/** Tells the server which advertised product the user picked (handler 14). */
class SendAdvertisementTask(private val viewModel: MainViewModel, private val body: BodyAdvertisement, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = link("advertisement") ?: return
        viewModel.advertisementStateFlow.value = Loading
        try {
            MainViewModelHandler(viewModel, 14).emit(viewModel.advertisementRepository.impl.service.postAdvertisement(url, body))
        } catch (e: Exception) {
            viewModel.advertisementStateFlow.value = ErrorState(e)
        }
    }
}

/** The user's subscriptions at the given link (handler 17). */
class SubscriptionTask(private val viewModel: MainViewModel, private val url: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionStateFlow.value = Loading
        try {
            val response = viewModel.profileRepository.profile.profile.subscription(url)
            val body = response.body()
            if (response.isSuccessful && body != null) MainViewModelHandler(viewModel, 17).emit(body)
            else viewModel.subscriptionStateFlow.value = ErrorState(Exception("HTTP " + response.code()))
        } catch (e: Exception) {
            viewModel.subscriptionStateFlow.value = ErrorState(e)
        }
    }
}

/** Sends the messaging token to the server. */
class SendFirebaseTokenTask(private val viewModel: MainViewModel, private val token: String, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.firebaseRepository.updateUserFireBaseToken(token)
        } catch (e: Exception) {
            io.sentry.android.core.r.d(viewModel.TAG, "Token not sent", e)
        }
    }
}

/**
 * Store purchases are checked by the store's billing service, which is not rebuilt: each purchase
 * goes to the order link, whose answer (unpaid here) the subscription state shows.
 */
class VerifyPurchaseTask(completion: Continuation<*>?, private val viewModel: MainViewModel, private val purchases: List<Purchase>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = link("getOrderDetail") ?: return
        for (purchase in purchases) {
            try {
                viewModel.orderRepository.linkFlow(url, purchase.token).collect { }
            } catch (e: Exception) {
                viewModel.subscriptionStateFlow.value = ErrorState(e)
            }
        }
    }
}

/**
 * A top-up's step (its wait or its outcome), sent as a message of the current chat carrying its
 * messageSubType; the server's answer, a chat of the same subtype, streams into the chat as any answer.
 */
class SendChargeMessageTask(private val messageSubType: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val text: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = SseTextMessagePayload(text, java.util.UUID.randomUUID().toString(), mutableListOf(), viewModel.getCurrentSessionId(),
            viewModel.getCurrentSessionTitle(), false, messageSubType = messageSubType)
        viewModel.sseChatManager.startChatStream(request, token(), SseEndpoints.chatUrl)
    }
}

/** A voice message goes in as speech (startCustomAsr); the chat sends its transcript. */
class SendVoiceChatTask(private val viewModel: MainViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.startCustomAsr()
    }
}

/** A card-to-card message on the secure stream. */
class SendCardToCardChatTask(private val viewModel: MainViewModel, private val text: String, private val clientMessageId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.getCurrentSessionId() <= 0) {
            // No secure session yet: the message waits for the clear-context answer.
            viewModel.pendingC2cMessage = Pair(text, clientMessageId)
            viewModel.sendClearContextChat(true)
            return
        }
        viewModel.isWaitingForResponse = true
        viewModel.sseChatManager.startC2CChatStream(CardToCardPayload(viewModel.getCurrentSessionId(), text, clientMessageId), token())
    }
}

/** The first page (chat key "0") or a later one of a card-to-card session's history. */
class LoadCardToCardHistoryTask(private val viewModel: MainViewModel, private val chatKey: String, private val sessionId: Long, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel._historicalChatLoadState.value = Loading
        if (chatKey == "0") viewModel._c2cChatStateFlow.emit(Loading)
        viewModel.setCurrentSessionId(sessionId)
        viewModel.sseChatManager.startC2CHistoryStream(sessionId, chatKey, token())
    }
}

/** The page of card-to-card history before chatKey, while more is left and none is pending. */
class LoadPreviousCardToCardHistoryTask(private val viewModel: MainViewModel, private val chatKey: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = C2cHistoryLoader(viewModel, chatKey).load()
}

/** The tracks of an album an answer names, streamed into the chat (SseGetTracksCoroutine). */
class RequestAlbumTracksTask(private val viewModel: MainViewModel, private val id: Int, private val page: Int, private val messageId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SseGetTracksCoroutine(viewModel, id, page, messageId, null).invokeSuspend(Unit)
    }
}

/** The episodes of a podcast an answer names, streamed into the chat. */
class FetchEpisodesTask(private val viewModel: MainViewModel, private val id: Int, private val page: Int, private val messageId: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sseChatManager.startPodcastStream(messageId, viewModel.getCurrentSessionId(), id, token(), page)
    }
}

/** A picked track goes to the player with its list (TrackLoader), or a toast says it can't be had. */
class PrepareForPlaybackTask(private val viewModel: MainViewModel, private val queue: List<MusicTrack>, private val track: MusicTrack, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackLoader(viewModel, queue, track).load()
}

/** Whether a track's link, or its download's, answers (TrackPlayabilityCheck). */
class CheckTrackPlayabilityTask(completion: Continuation<*>?, private val track: MusicTrack, private val viewModel: MainViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TrackPlayabilityCheck(track, viewModel)
}

/** Whether an episode's file answers a GET: EpisodePlayabilityCheck, run on the caller's thread. */
class CheckPodcastPlayabilityTask(private val episode: EpisodeDetail, private val viewModel: MainViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        EpisodePlayabilityCheck(episode, viewModel, null).invoke(scope, null)
    }
}

/** A page of the products an answer links to. */
class FetchProductBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val link: String) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Loading)
        try {
            collector.emit(SuccessState(viewModel.productRepository.apiProductImpl.service.products(link, page)))
        } catch (e: Exception) {
            collector.emit(ErrorState(e))
        }
    }
}

/** A page of the cinema tickets an answer links to. */
class FetchTicketBlock(private val page: Int, completion: Continuation<*>?, private val viewModel: MainViewModel, private val link: String) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(Loading)
        try {
            collector.emit(SuccessState(viewModel.ticketRepository.api.service.tickets(link, page)))
        } catch (e: Exception) {
            collector.emit(ErrorState(e))
        }
    }
}

/** Sends contacts to the server (the contact link). */
class SendContactsRequestBlock(private val repository: ContactRepository, private val body: ContactsBodySend, completion: Continuation<*>?) :
    suspend (FlowCollector<retrofit2.Response<com.ixnevia.zigap.model.contact.ContactsResponse>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<retrofit2.Response<com.ixnevia.zigap.model.contact.ContactsResponse>>) =
        collector.emit(repository.remoteDataSource.api.sendContacts(body))
}

/** Reads the device's contacts into the store, then hands them on (upload). */
class StoreContactsTask(private val context: android.content.Context, private val upload: () -> Unit, private val store: ContactsSyncManager, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.fetch()
        upload()
    }
}

/** The next page of the drawer's session list (handler 10). */
class LoadChatHistoryTask(private val viewModel: MainViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            MainViewModelHandler(viewModel, 10).emit(
                viewModel.sessionsRepository.api.service.getChatSessions(viewModel.chatHistoryPageNumber, viewModel.CHAT_HISTORY_PAGE_SIZE)
            )
        } catch (e: Exception) {
            viewModel.isChatHistoryLoading = false
            viewModel._chatSessionListStateFlow.value = ErrorState(e)
        }
    }
}

/** The suggested questions (handler 18: the list goes to suggestionStateFlow). */
class SuggestionTask(private val viewModel: MainViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.suggestionStateFlow.value = Loading
        try {
            MainViewModelHandler(viewModel, 18).emit(viewModel.suggestionRepository.api.service.suggestions())
        } catch (e: Exception) {
            viewModel.suggestionStateFlow.value = ErrorState(e)
        }
    }
}

/**
 * Follows an image being made: from 3 s on, every 5 s, the image stream of the request is opened
 * afresh until the image arrives (handleIncomingChatStreaming then cancels this job).
 */
class ImageGenerationPollTask(private val viewModel: MainViewModel, private val loadingChat: com.ixnevia.zigap.model.chat.Chat, private val clientRequestId: String, private val requestId: String, private val token: String, completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(3000)
        while (kotlinx.coroutines.currentCoroutineContext()[kotlinx.coroutines.Job]?.isActive != false) {
            val manager = viewModel.sseChatManager
            manager.cancelStream("IMAGE_STREAM")
            val url = SseEndpoints.BASE_IMAGE_API_URL.toHttpUrlOrNull()?.newBuilder()
                ?.addQueryParameter("requestKey", clientRequestId)?.addQueryParameter("messageId", requestId)?.build()
            if (url == null) {
                io.sentry.android.core.r.c(manager.logTag, "[IMAGE API] Invalid Retrieve Image URL: " + SseEndpoints.BASE_IMAGE_API_URL)
            } else {
                val request = okhttp3.Request.Builder().url(url).header("Token-Header", token)
                    .header("Accept", "text/event-stream").header("Skip-Refresh", "true").get().build()
                manager.launchStream("IMAGE_STREAM", request, SseStreamListener(manager, requestId, 1))
            }
            kotlinx.coroutines.delay(5000)
        }
    }
}

/**
 * Opens a new chat session (a "clear context") through ClearContextCoroutine: the
 * server's answer goes to the chat events as a ClearContextResponse, which MainViewModelHandler turns
 * into the session's id and title.
 */
suspend fun clearContextCoroutine(token: String, endpoint: String, isSecured: Boolean, sseManager: SseClient) =
    kotlinx.coroutines.coroutineScope { ClearContextCoroutine(token, endpoint, isSecured, sseManager).invoke(this) }

/** The name FileUploadWorker gives a pair. */
typealias Pair3<A, B> = Pair<A, B>
