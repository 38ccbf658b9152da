/*
 * Holds the chat screen's state and starts the background work behind it. Most public methods set
 * a few flags or session fields at once, then launch a task object on viewModelScope (often on
 * Dispatchers.IO); each task is handed this instance and reports results through the many
 * MutableStateFlow and MutableSharedFlow fields, which are read through paired read-only views and
 * getters. Construction starts the ASR connection, begins a regular context clear, starts
 * collecting SSE chat events, loads the first page of the session list, and runs the initial load
 * and observe tasks, in that order. Streamed messages arrive through handleIncomingChatStreaming,
 * which routes them to the regular or card-to-card flow, stops image pollers, starts media fetches
 * and wraps up once a message is marked finished. A secure session started by a context clear
 * saves the regular session's id, title and history flag in backup fields, and exitSecureSession
 * puts them back.
 */
package com.ixnevia.zigap.ui.main

import app.core.AppPreferences
import app.core.AdvertisementRepository
import app.core.AsrClient
import app.core.AppState
import app.core.ApplicationRepository
import app.core.ApplyMoreTask
import app.core.ChatFinishedTask
import app.core.ChatSessionDrawerItem
import app.core.ChatStreamUpdateTask
import app.core.CheckPodcastPlayabilityTask
import app.core.CheckTrackPlayabilityTask
import app.core.ClearContextTask
import app.core.CollectSseChatEventsTask
import app.core.ContactRepository
import app.core.ContactsDataStore
import app.core.DeleteHistoryRepository
import app.core.DeleteHistoryCollector
import app.core.SessionDeleter
import app.core.deleteFileCoroutine
import app.core.AppUtils
import app.core.EmitCachedPodcastTask
import app.core.Resource.Failure
import app.core.FeedbackRepository
import app.core.FetchAlbumBlock
import app.core.FetchEpisodeTracksBlock
import app.core.FetchEpisodesTask
import app.core.FetchIceBreakersTask
import app.core.FetchJobsTask
import app.core.FetchMusicForChatTask
import app.core.FetchPlaylistBlock
import app.core.FetchPodcastForChatTask
import app.core.FetchPodcastTracksBlock
import app.core.FetchProductBlock
import app.core.FetchProfileTask
import app.core.FetchServicesTask
import app.core.FetchSummaryTtsBlock
import app.core.FetchTicketBlock
import app.core.FetchTracksBlock
import app.core.FirebaseRepository
import app.core.ContactIdle
import app.core.ImageGenerationPollTask
import app.core.InitialLoadTask
import app.core.InitialObserveTask
import app.core.StopRecordingCoroutine
import app.core.webSocketConnectCoroutine
import app.core.LoadCardToCardHistoryTask
import app.core.LoadChatHistoryTask
import app.core.LoadPreviousCardToCardHistoryTask
import app.core.LoadPreviousHistoryTask
import app.core.LoadSessionHistoryTask
import app.core.LoadTypingPhrasesTask
import app.core.Loading
import app.core.LoadingDrawerItem
import app.core.MusicRepository
import app.core.NetworkChecker
import app.core.OrderRepository
import app.core.PaymentRepository
import app.core.PreferenceHelper
import app.core.PrepareForPlaybackTask
import app.core.ProductRepository
import app.core.ProfileRepository
import app.core.RequestAlbumTracksTask
import app.core.RequestTraceStore
import app.core.SaveOnboardingProfileTask
import app.core.SavedMusicRepository
import app.core.searchSessionsCoroutine
import app.core.SendAdvertisementTask
import app.core.SendCardToCardChatTask
import app.core.SendChargeMessageTask
import app.core.SendContactsRequestBlock
import app.core.SendFeedbackTask
import app.core.SendFirebaseTokenTask
import app.core.SendLocationTask
import app.core.SendTextChatTask
import app.core.SendVoiceChatTask
import app.core.SessionsRepository
import app.core.ShareRepository
import app.core.ShareTask
import app.core.SseClient
import app.core.StartAsrContinuation
import app.core.StopTranscriptionCoroutine
import app.core.StoreContactsTask
import app.core.SubscriptionTask
import app.core.UiState
import app.core.UiState.Success
import app.core.SuccessState
import app.core.SuggestionRepository
import app.core.SuggestionTask
import app.core.TicketRepository
import app.core.UpdateSessionTask
import app.core.UploadSessionFileTask
import app.core.VerifyPurchaseTask
import app.core.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.ixnevia.zigap.R
import com.ixnevia.zigap.adapter.ChatHistoryDrawerItem
import com.ixnevia.zigap.di.BaseApp
import com.ixnevia.zigap.model.advertisment.BodyAdvertisement
import com.ixnevia.zigap.model.card.FinanceRedirectPayload
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatType
import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.model.chat.CreatedDate
import com.ixnevia.zigap.model.chat.MusicDataPayload
import com.ixnevia.zigap.model.music.PlaybackInfo
import com.ixnevia.zigap.model.chat.PendingTextPayload
import com.ixnevia.zigap.model.chat.SessionFile
import com.ixnevia.zigap.model.chat.TypingPhraseItem
import com.ixnevia.zigap.model.contact.ContactsBodySend
import com.ixnevia.zigap.model.deletehistory.BodyDeleteHistory
import com.ixnevia.zigap.model.feedback.body.BodyApplyMore
import com.ixnevia.zigap.model.feedback.body.BodyFeedback
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.filesearch.AttachmentPreview
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.music.TrackListCacheState
import com.ixnevia.zigap.model.order.Purchase
import com.ixnevia.zigap.model.player.AlbumData
import com.ixnevia.zigap.model.player.AlbumListCacheState
import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.podcast.EpisodeDetail
import com.ixnevia.zigap.model.podcast.EpisodeListCacheState
import com.ixnevia.zigap.model.podcast.PodcastListCacheState
import com.ixnevia.zigap.model.podcast.episodeListCacheKey
import com.ixnevia.zigap.model.profile.OnboardingProfileRequest
import com.ixnevia.zigap.model.sessions.SessionDataItem
import dagger.hilt.android.lifecycle.HiltViewModel
import io.sentry.android.core.r
import unnamed.AsrWebSocketManager
import unnamed.AudioStreamRecorder
import unnamed.ChatTypeAdapterFactory
import unnamed.IndexedLambda
import android.app.Application
import android.content.Context
import android.net.Uri
import android.text.format.DateFormat
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * Hilt builds this with the injected repositories and clients. Most backing flows and work maps
 * are public, and every task object receives this instance, so state changes can come from those
 * tasks as well as from the methods here.
 */
@Keep
@HiltViewModel
class MainViewModel @Inject constructor(
    @JvmField val application: Application,
    val suggestionRepository: SuggestionRepository,
    val profileRepository: ProfileRepository,
    val feedbackRepository: FeedbackRepository,
    val deleteHistoryRepository: DeleteHistoryRepository,
    val shareRepository: ShareRepository,
    var firebaseRepository: FirebaseRepository,
    private val contactRepository: ContactRepository,
    val ticketRepository: TicketRepository,
    val productRepository: ProductRepository,
    val musicRepository: MusicRepository,
    val orderRepository: OrderRepository,
    val networkChecker: NetworkChecker,
    val okHttpClient: AsrClient,
    val advertisementRepository: AdvertisementRepository,
    private val savedMusicRepository: SavedMusicRepository,
    val sessionsRepository: SessionsRepository,
    val applicationRepository: ApplicationRepository,
    val paymentRepository: PaymentRepository,
    @JvmField val sseChatManager: SseClient
) : ViewModel() {

    /**
     * Per-message media caches, handed out by getters near the end of the class; no method in this
     * class removes an entry from them.
     */
    private val albumStateCache = mutableMapOf<String, AlbumListCacheState>()
    /**
     * Keyed by chat message id; checkAndFetchMusic skips the fetch while this entry holds a
     * non-empty track list, even when a different URL is passed.
     */
    @JvmField val trackStateCache = mutableMapOf<String, TrackListCacheState>()
    private val podcastListStateCache = mutableMapOf<String, PodcastListCacheState>()
    /**
     * Keyed by episodeListCacheKey(chatId, url); checkAndFetchPodcast also compares the stored
     * podcastUrl before reusing an entry.
     */
    private val episodeDetailStateCache = mutableMapOf<String, EpisodeListCacheState>()

    /**
     * Read-only mirrors of the repository's flows; onUserLoggedIn writes the repository's mutable
     * counterparts, and the changes show here.
     */
    private val allTracksFromAllChats: StateFlow<List<MusicTrack>> = musicRepository.allTracksFromAllChats
    private val allPodcastsFromAllChats: StateFlow<List<EpisodeDetail>> = musicRepository.allPodcastsFromAllChats

    var pendingTextMessage: PendingTextPayload? = null

    /**
     * Set true by sendClearContextChat before ClearContextTask is launched.
     */
    var isClearingContext = false

    /**
     * Set by sendStopMessage and cleared again by the next message whose type is "server".
     */
    var ignorServerMessage = false
    /**
     * Id of the server message currently streaming; emptied when a message finishes, and copied
     * into ignorServerMessageId by sendStopMessage.
     */
    var lastServerMessageId = ""
    var lastRequestId = ""
    /**
     * Cleared when a session or card-to-card history load starts; set by getEpisodes and
     * requestTracksForAlbum.
     */
    var isWaitingForResponse = false
    var pendingC2cMessage: Pair<String, String>? = null
    private var isViewingHistory = false
    /**
     * True from loadChatHistoryForSession until a finished message arrives; card-to-card loads and
     * episode or album requests also clear it.
     */
    var isRequestingHistory = false
    var isRequestingSecureHistory = false
    /**
     * Forced false when a secure session starts through a context clear; only
     * loadCardToCardHistory with the key "0" sets it back to true.
     */
    var hasMoreC2cHistory = true

    /**
     * -1 and empty values mean no backup. They are written only by a secure context clear, read by
     * exitSecureSession, and reset by clearBackupSession. Each secure clear overwrites them with
     * whatever session was current at that moment.
     */
    private var backupSessionId: Long = -1L
    private var backupSessionTitle: String = ""
    private var backupIsViewingHistory: Boolean = false

    /**
     * Readable from outside but changed only here. It is turned on by a secure clear,
     * forceSecureSessionState, loadCardToCardHistory and sendCardToCardChat, and turned off by
     * sendTextChat, a regular clear and exitSecureSession.
     */
    var isSecureSessionActive = false
        private set

    /**
     * Starts at 0 and becomes -1 while a secure session opened by a context clear is active;
     * onUserLoggedIn uses its decimal text as a directory name, so those values become directory
     * names too.
     */
    private var currentSessionId: Long = 0L
    private var currentSessionTitle: String = ""
    /**
     * Stays null until set from outside. Finished streamed messages are inserted at index 0, so
     * the newest message comes first; saveChat replaces entries in place.
     */
    var chatHistory: ArrayList<Chat>? = null
    /**
     * setCurrentChatList stores the caller's list itself, and getCurrentChatList returns that same
     * object, so the clear in loadChatHistoryForSession empties the caller's list too.
     */
    private var currentChatList: MutableList<Chat> = ArrayList()
    private var feedbackDetail: FeedbackDetail? = null
    private var pageId: String? = null
    /**
     * Default page size until setPageSize changes it.
     */
    private var pageSize: Int = 10
    private var currentChatType: ChatType = ChatType.Text

    /**
     * loadChatHistory sets this and returns early while it is true, so a second request cannot
     * start during a load.
     */
    var isChatHistoryLoading = false
    /**
     * One-based page index; a fresh loadChatHistory resets it to 1 and a paging call adds one.
     */
    var chatHistoryPageNumber = 1
    var hasMoreChatHistory = true
    val chatHistoryList = mutableListOf<SessionDataItem>()
    val CHAT_HISTORY_PAGE_SIZE = 10

    /**
     * handleIncomingChatStreaming skips ChatStreamUpdateTask for any chat whose id or
     * clientRequestId equals this value.
     */
    var ignorServerMessageId = ""
    /**
     * Maps an attachment id to its remote ids. Every context clear and clearUploadedFiles empty
     * it, and removeUploadedFile drops one key.
     */
    private val uploadedFileIdsMap = mutableMapOf<String, MutableList<Long>>()
    /**
     * Raw JSON text of the last Navigation message that was treated as location data; it is
     * written before locationStateFlow receives Success(true).
     */
    var locationJson = ""
    @JvmField val TAG = "MainViewModel"

    private val JSON_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"
    val gson = Gson()
    private val jsonParser = Json { ignoreUnknownKeys = true }

    var lastChat: List<Contact> = ArrayList()

    /**
     * Pattern used for most state here: a public mutable flow that tasks write, paired with a
     * read-only view returned by a getter.
     */
    val _iceBreakerStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val iceBreakerStateFlow: StateFlow<Any> = _iceBreakerStateFlow

    /**
     * These names are reversed: chatStateFlow is the mutable flow that messages are emitted to,
     * and _chatStateFlow is the read-only view returned by get_chatStateFlow. Because replay is 1,
     * a new collector gets the latest message at once.
     */
    val chatStateFlow = MutableSharedFlow<Any>(replay = 1)
    private val _chatStateFlow: SharedFlow<Any> = chatStateFlow

    /**
     * No replay and no buffer: an emit waits until all current collectors take the value, and when
     * nobody collects, the value is dropped.
     */
    val _c2cChatStateFlow = MutableSharedFlow<Any>()
    private val c2cChatStateFlow: SharedFlow<Any> = _c2cChatStateFlow.asSharedFlow()
    /**
     * Keys are TypingPhraseItem types and values are their messages; fetchTypingPhrases replaces
     * the whole map each time.
     */
    private val _typingPhrasesMap = MutableStateFlow<Map<Int?, List<String?>>>(emptyMap())

    /**
     * No replay or buffer, so setWakeWord waits for collectors of get_wakeWord, and a value
     * emitted with no collector is lost.
     */
    private val wakeWord = MutableSharedFlow<Boolean>()
    val _isAsrListening = MutableStateFlow(false)
    /**
     * The JVM getter name is changed so that it does not clash with the isAsrListening() function
     * declared further down; asrResult uses the same approach.
     */
    @get:JvmName("isAsrListeningFlow")
    val isAsrListening: StateFlow<Boolean> = _isAsrListening.asStateFlow()

    /** Whether a sign-in's token is stored (the profile form watches it). */
    private val _isUserLoggedIn = MutableStateFlow(!AppPreferences.getString("TOKEN", "").isNullOrEmpty())
    /**
     * The initial value is read once when the view model is created, and onUserLoggedIn is the
     * only method in this class that refreshes it.
     */
    val isUserLoggedIn: StateFlow<Boolean> = _isUserLoggedIn.asStateFlow()

    /**
     * Set false whenever a context clear starts and set true by forceSecureSessionState.
     */
    val _isSessionReady = MutableStateFlow(false)
    private val isSessionReady: StateFlow<Boolean> = _isSessionReady

    /**
     * updateBookmarkStateInList publishes a changed copy of this list.
     */
    private val _trackListState = MutableStateFlow<List<MusicTrack>>(emptyList())
    private val trackListState: StateFlow<List<MusicTrack>> = _trackListState.asStateFlow()

    private val _musicHistory = MutableStateFlow<List<MusicTrack>>(emptyList())
    private val musicHistory: StateFlow<List<MusicTrack>> = _musicHistory.asStateFlow()

    /**
     * Kept so that searchSessions can cancel the previous query before starting a new one.
     */
    private var searchJob: Job? = null

    /**
     * Receives pendingFinanceRedirect once a streamed message finishes. With no replay or buffer,
     * it is lost if nothing is collecting at that moment.
     */
    val _financeRedirectFlow = MutableSharedFlow<FinanceRedirectPayload>()
    private val financeRedirectFlow = _financeRedirectFlow.asSharedFlow()

    val _uiEvents = MutableSharedFlow<Any>()
    private val uiEvents = _uiEvents.asSharedFlow()

    val _playbackReadyState = MutableSharedFlow<PlaybackInfo>()
    private val playbackReadyState = _playbackReadyState.asSharedFlow()

    val _isLoadingTrack = MutableStateFlow(false)
    private val isLoadingTrack: StateFlow<Boolean> = _isLoadingTrack.asStateFlow()

    private val _trackDownloadState = MutableStateFlow<Any>(ContactIdle)
    private val trackDownloadState: StateFlow<Any> = _trackDownloadState.asStateFlow()

    val suggestionStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _suggestionStateFlow: StateFlow<Any> = suggestionStateFlow

    val locationStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _locationStateFlow: StateFlow<Any> = locationStateFlow

    private val trackStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _trackStateFlow: StateFlow<Any> = trackStateFlow

    private val connectionStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _connectionStateFlow: StateFlow<Any> = connectionStateFlow

    private val chatHistoryStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _chatHistoryStateFlow: StateFlow<Any> = chatHistoryStateFlow

    val _feedbackStateFlow = MutableSharedFlow<Any>()
    private val feedbackStateFlow = _feedbackStateFlow.asSharedFlow()
    val applyMoreStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _applyMoreStateFlow: StateFlow<Any> = applyMoreStateFlow
    val remainingEnergyStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _remainingEnergyStateFlow: StateFlow<Any> = remainingEnergyStateFlow
    val deleteHistoryStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _deleteHistoryStateFlow: StateFlow<Any> = deleteHistoryStateFlow
    val shareStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _shareStateFlow: StateFlow<Any> = shareStateFlow
    val advertisementStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _advertisementStateFlow: StateFlow<Any> = advertisementStateFlow

    val _historicalChatLoadState = MutableStateFlow<Any>(ContactIdle)
    private val historicalChatLoadState: StateFlow<Any> = _historicalChatLoadState.asStateFlow()

    val subscriptionStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val _subscriptionStateFlow: StateFlow<Any> = subscriptionStateFlow
    val _trackPlayabilityStatus = MutableStateFlow<Map<Int, Boolean>>(emptyMap())
    private val trackPlayabilityStatus: StateFlow<Map<Int, Boolean>> = _trackPlayabilityStatus.asStateFlow()
    val _podcastPlayabilityStatus = MutableStateFlow<Map<Any?, Boolean>>(emptyMap())
    private val podcastPlayabilityStatus: StateFlow<Map<Any?, Boolean>> = _podcastPlayabilityStatus.asStateFlow()

    val _jobsStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val jobsStateFlow: StateFlow<Any> = _jobsStateFlow.asStateFlow()
    val _saveOnboardingStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val saveOnboardingStateFlow: StateFlow<Any> = _saveOnboardingStateFlow.asStateFlow()
    val _servicesStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val servicesStateFlow: StateFlow<Any> = _servicesStateFlow.asStateFlow()

    /**
     * The 64-slot buffer lets the non-suspending tryEmit in uploadSessionFile succeed while
     * collectors keep up. With no collector, the event is dropped, because there is no replay.
     */
    val _fileUploadStateFlow = MutableSharedFlow<Pair<String, Any>>(extraBufferCapacity = 64)
    private val fileUploadStateFlow: SharedFlow<Pair<String, Any>> = _fileUploadStateFlow.asSharedFlow()
    /**
     * Upload jobs keyed by attachment id, so that cancelUpload can stop them; a new upload with
     * the same id replaces the stored job.
     */
    val uploadJobs = mutableMapOf<String, Job>()

    val _chatSessionListStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val chatSessionListStateFlow: StateFlow<Any> = _chatSessionListStateFlow.asStateFlow()

    val _searchStateFlow = MutableStateFlow<Any>(ContactIdle)
    private val searchStateFlow: StateFlow<Any> = _searchStateFlow.asStateFlow()

    /**
     * At most one image poller per client request id; entries are removed when the image arrives
     * in the stream, or all at once by cancelAllImagePollers.
     */
    val imageGenerationJobs = mutableMapOf<String, Job>()
    @JvmField var recordingJob: Job? = null
    /**
     * Built once at construction from the injected AsrClient, which is stored under the name
     * okHttpClient.
     */
    @JvmField val asrWebSocketManager = AsrWebSocketManager(okHttpClient)
    @JvmField var audioRecorder: AudioStreamRecorder? = null

    /**
     * Emptied both when custom ASR starts and when audio recording stops.
     */
    val _asrResult = MutableStateFlow("")
    @get:JvmName("asrResultFlow")
    val asrResult: StateFlow<String> = _asrResult.asStateFlow()

    val _isAsrFinished = MutableStateFlow(false)
    private val isAsrFinished: StateFlow<Boolean> = _isAsrFinished.asStateFlow()

    /**
     * Held until the next streamed message finishes, then emitted once and cleared.
     */
    var pendingFinanceRedirect: FinanceRedirectPayload? = null

    private val _isWakeWordJustTriggered = MutableStateFlow(false)
    private val isWakeWordJustTriggered: StateFlow<Boolean> = _isWakeWordJustTriggered

    val _mediaCacheUpdated = MutableSharedFlow<String>()
    private val mediaCacheUpdated = _mediaCacheUpdated.asSharedFlow()

    /**
     * Kotlin runs property initializers and init blocks in source order, so sendContactsFlow,
     * declared below, is still unset while this block and any coroutine body that runs straight
     * away during it execute. viewModelScope uses the immediate main dispatcher, so launched code
     * can start right here.
     */
    init {
        listenForAsrResults()
        // Starts a regular (non-secure) context clear, which also marks the session as not ready.
        sendClearContextChat(false)
        collectSseChatEvents()
        // Fresh load: page 1, with an empty session list.
        loadChatHistory(isRefreshing = false)
        viewModelScope.launch(block = InitialLoadTask(this, null))
        viewModelScope.launch(block = InitialObserveTask(this, null))
    }

    private val sendContactsFlow = MutableStateFlow<Any>(ContactIdle)

    /**
     * Cancels every running image poller and forgets it; called when another session's history is
     * opened and from onCleared.
     */
    private fun cancelAllImagePollers() {
        if (imageGenerationJobs.isNotEmpty()) {
            imageGenerationJobs.values.forEach { it.cancel() }
            imageGenerationJobs.clear()
        }
    }

    /**
     * Falls back to the chat's own id for either missing id. For example, with id "abc" and both
     * clientRequestId and requestId null, a poller is keyed "abc" and polls for "abc". The token
     * is read when the poller starts and is passed to the task.
     */
    fun startImageGenerationWithRetry(loadingChat: Chat) {
        val clientRequestId = loadingChat.clientRequestId ?: loadingChat.id
        val requestId = loadingChat.requestId ?: loadingChat.id
        if (clientRequestId != null && requestId != null) {
            val token = PreferenceHelper.getString("TOKEN", "") ?: ""
            // A poller is already running for this request
            if (imageGenerationJobs.containsKey(clientRequestId)) {
                return
            }
            val job = viewModelScope.launch(
                Dispatchers.IO,
                block = ImageGenerationPollTask(this, loadingChat, clientRequestId, requestId, token, null)
            )
            // Recording the job makes later calls with the same client request id return early and
            // lets handleIncomingChatStreaming cancel it.
            imageGenerationJobs[clientRequestId] = job
            return
        }
        // No job is stored when an id is missing, so a later call after the stream supplies the
        // ids can still start a poller.
        r.t(TAG, "Missing IDs. Waiting for SSE stream to populate them.")
    }

    /**
     * Builds the local user message and stamps it with device time plus AppState.lastSyncTime. For
     * example, a device clock of 1,000,000 ms and an offset of 5,000 give time 1,005,000, and
     * createdOn is formatted from that same shifted instant in the default time zone. The random
     * UUID id later serves as the request id.
     */
    private fun getClientChat(newChatMessage: String): Chat {
        val futureCalendar = Calendar.getInstance()
        val offsetMillis = AppState.lastSyncTime
        futureCalendar.setTimeInMillis(System.currentTimeMillis() + offsetMillis)
        val date = DateFormat.format(
            "yyyy-MM-dd'T'HH:mm:ss",
            futureCalendar
        ).toString()
        val chatTime = CreatedDate(date, null, null)

        return Chat(
            text = newChatMessage,
            createdOn = chatTime,
            id = UUID.randomUUID().toString(),
            type = "user",
            responseType = "Text",
            time = System.currentTimeMillis() + offsetMillis
        )
    }

    /**
     * Sets the listening flag to false first, so observers see the stop before
     * StopRecordingCoroutine runs.
     */
    fun disconnectAsr() {
        if (_isAsrListening.value) {
            _isAsrListening.value = false
        }
        AppUtils.startCoroutine(viewModelScope, null, null, StopRecordingCoroutine(this, null), 3)
    }

    private fun listenForAsrResults() {
        // Runs webSocketConnectCoroutine in viewModelScope with this view model; it is started
        // once, from init.
        viewModelScope.launch { webSocketConnectCoroutine(this@MainViewModel) }
    }

    /**
     * Unlike disconnectAsr, this also empties the partial result and runs
     * StopTranscriptionCoroutine instead of StopRecordingCoroutine.
     */
    fun stopAudioRecording() {

        _isAsrListening.value = false
        _asrResult.value = ""

        AppUtils.startCoroutine(viewModelScope, null, null, StopTranscriptionCoroutine(this, null), 3)

    }

    private inline fun <reified T> convertJsonToObject(json: String): T {
        return Gson().fromJson(json, object : TypeToken<T>() {}.type)
    }

    private fun parsObjectIntoChatList(jsonData: String?): ArrayList<Chat> {
        val gson = GsonBuilder().registerTypeAdapterFactory(ChatTypeAdapterFactory()).create()
        val chatListType = object : TypeToken<ArrayList<Chat>>() {}.type
        val parsedData: ArrayList<Chat> = gson.fromJson(jsonData, chatListType)

        parsedData.forEachIndexed { index, chat ->
            when (chat.type) {
                "server" -> chat.isAssistant = true
                "clearcontext" -> {
                    chat.isAssistant = true
                    chat.responseType = "CLEAR_CONTEXT"
                }

                "user" -> chat.isAssistant = false
                "error" -> {
                    chat.isAssistant = true
                    chat.isError = true
                }
            }

            val dateString = chat.createdOn?.raw
            if (dateString != null) {
                val dateFormat = SimpleDateFormat(JSON_FORMAT)
                dateFormat.parse(dateString)?.let { chat.time = it.time }
            }

            chat.finished = true
        }
        return parsedData
    }

    /**
     * Work runs in the caller's lifecycleScope rather than viewModelScope, so it is cancelled when
     * that lifecycle is destroyed, not when this view model is cleared.
     */
    fun addContactsInDataStore(
        context: Context,
        storeContact: ContactsDataStore,
        lifecycleScope: LifecycleCoroutineScope
    ) {
        val contacts = IndexedLambda(this, storeContact, lifecycleScope, 13)

        lifecycleScope.launch(Dispatchers.IO, block = StoreContactsTask(context, contacts, storeContact, null))
    }

    /**
     * Matching ignores case, so "Music" and "MUSIC" both match. An unknown name returns resource
     * id 0, which is not a valid drawable, together with false.
     */
    fun getIconForService(serviceName: String): Pair<Int, Boolean> {
        return when (serviceName.lowercase()) {
            "cinematicket" -> Pair(R.drawable.ic_cinematiclet, true)
            "neshan" -> Pair(R.drawable.ic_neshan, true)
            "basalam" -> Pair(R.drawable.ic_basalam, true)
            "websearch" -> Pair(R.drawable.ic_web_search_disable, false)
            "simcardcharge" -> Pair(R.drawable.ic_charge, false)
            "digikala" -> Pair(R.drawable.ic_digikala, true)
            "news" -> Pair(R.drawable.ic_news, false)
            "contactcall" -> Pair(R.drawable.ic_contact_new, false)
            "image" -> Pair(R.drawable.ic_image_new, false)
            "music" -> Pair(R.drawable.ic_music_new, false)
            "currency" -> Pair(R.drawable.ic_dollar, false)
            "weather" -> Pair(R.drawable.ic_sun, false)
            "shenoto" -> Pair(R.drawable.ic_shenoto, true)
            else -> Pair(0, false)
        }
    }

    /**
     * Picks a random loaded phrase for the type. When none are loaded, or the list is empty, it
     * falls back to a fixed phrase: one for type 1 and another for every other type.
     */
    fun getTypingPhrase(type: Int): String {
        val list = _typingPhrasesMap.value[type]
        return if (!list.isNullOrEmpty()) list.random() as String else {
            when (type) { 1 -> "در حال انجام تراکنش..."; else -> "در حال فکر کردن..." }
        }
    }

    /**
     * Groups items by type and keeps their API order within each type. For example, (1,"a"),
     * (2,"b"), (1,"c") becomes {1:["a","c"], 2:["b"]}, which replaces the whole map.
     */
    fun fetchTypingPhrases(apiData: List<TypingPhraseItem>) {
        val phrasesByType = apiData.groupBy(keySelector = { it.type }, valueTransform = { it.message })
        _typingPhrasesMap.value = phrasesByType
    }

    fun loadTypingPhrasesFromApi() {
        // LoadTypingPhrasesTask runs on IO and receives only this view model.
        viewModelScope.launch(Dispatchers.IO, block = LoadTypingPhrasesTask(this, null))
    }

    /**
     * Any plain text or document send leaves the secure session first. With attachments, the first
     * one names the message and sets the response type to "USER_FILE"; only image attachments fill
     * imageUrls; every attachment becomes a SessionFile carrying its first remote id, or null if
     * it has none; and all remote ids are collected for the task. For example, an image with ids
     * [7] and a PDF with ids [9,10] give one image URL, file ids 7 and 9, and remoteIdsForFeed
     * [7,9,10].
     */
    fun sendTextChat(
        newChatMessage: String,
        isImageMode: Boolean,
        attachments: List<AttachmentPreview> = emptyList(),
        aspectRatio: Int? = null
    ) {
        isSecureSessionActive = false

        val currentChat = getClientChat(newChatMessage)

        val remoteIdsForFeed = mutableListOf<Long>()
        if (attachments.isNotEmpty()) {
            val unifiedAttachment = attachments.first()

            currentChat.fileName = unifiedAttachment.name
            currentChat.fileExtension = unifiedAttachment.extension
            currentChat.responseType = "USER_FILE"

            val imageUrlsForPayload = attachments
                .filter { it.isImage }
                .map { it.uri.toString() }

            if (imageUrlsForPayload.isNotEmpty()) {
                currentChat.imageUrls = ArrayList(imageUrlsForPayload)
            }

            currentChat.sessionFiles = attachments.map {

                val currentId = it.remoteIds.firstOrNull()?.toInt()

                SessionFile(
                    id = currentId,
                    name = it.name,
                    format = it.extension,
                    url = it.uri.toString()
                )
            }

            attachments.forEach { remoteIdsForFeed.addAll(it.remoteIds) }
        }

        // The message's random UUID doubles as the trace key, so the span stored in
        // RequestTraceStore.spans can be found again under the same id that currentChat carries
        // into SendTextChatTask.
        val requestId = currentChat.id.toString()

        // Trace the lifecycle of this message, keyed by its client request id
        val span = BaseApp.tracer.spanBuilder("User Send Message Lifecycle")
            .setAttribute("client.request.id", requestId)
            .setAttribute("chat.type", "Text")
            .startSpan()
        span.addEvent("Send Button Clicked / Lifecycle Started")
        RequestTraceStore.spans[requestId] = span

        viewModelScope.launch(
            Dispatchers.IO,
            block = SendTextChatTask(this, newChatMessage, isImageMode, attachments, aspectRatio, currentChat, remoteIdsForFeed, null)
        )
    }

    fun sendVoiceChat(voiceBase64String: String) {
        viewModelScope.launch(Dispatchers.IO, block = SendVoiceChatTask(this, null))
    }

    private fun collectSseChatEvents() {
        // Started once from init; every streamed event reaches this class through the task it
        // launches.
        viewModelScope.launch(block = CollectSseChatEventsTask(this, null))
    }

    /**
     * Fetches only when this message has no cache entry or its fetched track list is null or
     * empty; a cached list is never refetched here.
     */
    fun checkAndFetchMusic(chatId: String, url: String) {
        val trackCache = trackStateCache[chatId]
        if (trackCache == null || trackCache.allFetchedTracks.isNullOrEmpty()) {
            viewModelScope.launch(block = FetchMusicForChatTask(this, url, chatId, null))
        }
    }

    /**
     * The order matters: flags, uploaded ids and the history load state are reset before the task
     * is launched. The parameter shadows the property, hence the this. qualifier.
     */
    fun sendClearContextChat(isSecureSessionActive: Boolean = false) {
        isClearingContext = true
        this.isSecureSessionActive = isSecureSessionActive
        this.uploadedFileIdsMap.clear()
        _historicalChatLoadState.value = ContactIdle

        // Example: with session 42, title "Trip" and viewing history on, the backup becomes
        // 42/"Trip"/true, the current id becomes -1, and exitSecureSession later restores 42.
        if (isSecureSessionActive) {
            // Keep the regular session so it can be restored when the secure session ends
            backupSessionId = currentSessionId
            backupSessionTitle = currentSessionTitle
            backupIsViewingHistory = isViewingHistory
            currentSessionId = -1L
            isViewingHistory = false
            hasMoreC2cHistory = false
        } else {
            isViewingHistory = false
        }

        _isSessionReady.value = false
        // _isSessionReady is set to false before the task starts, so observers see the session as
        // not ready until it is marked ready again.
        viewModelScope.launch(Dispatchers.IO, block = ClearContextTask(this, isSecureSessionActive, null))
    }

    /**
     * Resets the backup to the same empty values the fields start with.
     */
    fun clearBackupSession() {
        backupSessionId = -1L
        backupSessionTitle = ""
        backupIsViewingHistory = false
    }

    /**
     * Does nothing when no secure session is active. It restores the backed-up session but leaves
     * the backup values in place, and it neither launches a load nor changes _isSessionReady.
     */
    fun exitSecureSession() {
        if (isSecureSessionActive) {
            isSecureSessionActive = false
            currentSessionId = backupSessionId
            currentSessionTitle = backupSessionTitle
            isViewingHistory = backupIsViewingHistory
            _historicalChatLoadState.value = ContactIdle
        }
    }

    /**
     * Marks the session secure and ready directly: no ClearContextTask runs and the backup fields
     * are untouched.
     */
    fun forceSecureSessionState(currentSessionId: Long) {
        this.currentSessionId = currentSessionId
        isSecureSessionActive = true
        _isSessionReady.value = true
    }

    /**
     * The isRefreshing flag means "next page". Example: after page 1, a call with true moves to
     * page 2 and publishes the current sessions with a loading footer, while a call with false
     * resets to page 1, empties the list and shows Loading. Paging stops once hasMoreChatHistory
     * is false.
     */
    fun loadChatHistory(isRefreshing: Boolean = false) {
        if (isChatHistoryLoading) return
        if (isRefreshing && !hasMoreChatHistory) return

        isChatHistoryLoading = true
        if (isRefreshing) {
            chatHistoryPageNumber++
        } else {
            chatHistoryPageNumber = 1
            chatHistoryList.clear()
            hasMoreChatHistory = true
        }

        // Page 1 shows a full loading state, while later pages keep the loaded sessions visible,
        // followed by a footer.
        if (chatHistoryPageNumber == 1) {
            _chatSessionListStateFlow.value = Loading
        } else {
            _chatSessionListStateFlow.value = Success(buildDisplayList())
        }

        viewModelScope.launch(block = LoadChatHistoryTask(this, null))
    }

    /**
     * Cancelling first means only the latest query can publish results. A blank or whitespace-only
     * query such as "  " resets the search state to idle without launching a search.
     */
    fun searchSessions(query: String) {
        searchJob?.cancel()
        if (query.trim().isEmpty()) {
            _searchStateFlow.value = ContactIdle
            return
        }
        searchJob = viewModelScope.launch { searchSessionsCoroutine(this@MainViewModel, query) }
    }

    fun deleteSession(sessionId: Long) {
        // Runs SessionDeleter inside a viewModelScope coroutine, passing this view model and the
        // id.
        viewModelScope.launch { SessionDeleter(this@MainViewModel, sessionId) }
    }

    fun updateSession(sessionId: Long, newTitle: String, shouldRefresh: Boolean) {
        // The task takes its arguments in a different order from this method: shouldRefresh,
        // newTitle, sessionId.
        viewModelScope.launch(block = UpdateSessionTask(this, shouldRefresh, newTitle, sessionId, null))
    }

    /**
     * The session is marked as viewed before the list is cleared. Pollers started for the
     * previously shown chat are cancelled, and Loading is published before LoadSessionHistoryTask
     * runs on IO.
     */
    fun loadChatHistoryForSession(sessionId: Long) {
        isViewingHistory = true
        currentSessionId = sessionId
        isWaitingForResponse = false
        isRequestingHistory = true
        cancelAllImagePollers()
        currentChatList.clear()
        _historicalChatLoadState.value = Loading
        viewModelScope.launch(Dispatchers.IO, block = LoadSessionHistoryTask(this, sessionId, null))
    }

    /**
     * Opening card-to-card history switches to the secure, history-viewing state. Only the key "0"
     * resets hasMoreC2cHistory to true; any other key keeps its current value.
     */
    fun loadCardToCardHistory(sessionId: Long, chatKey: String = "0") {
        isSecureSessionActive = true
        isWaitingForResponse = false
        isViewingHistory = true
        isRequestingSecureHistory = true
        isRequestingHistory = false
        if (chatKey == "0") {
            hasMoreC2cHistory = true
        }

        viewModelScope.launch(Dispatchers.IO, block = LoadCardToCardHistoryTask(this, chatKey, sessionId, null))
    }

    /**
     * Unlike loadCardToCardHistory, this changes no flags and only launches the older-page task
     * for the key.
     */
    fun loadPreviousCardToCardHistory(chatKey: String) {
        viewModelScope.launch(Dispatchers.IO, block = LoadPreviousCardToCardHistoryTask(this, chatKey, null))
    }

    fun loadPreviousHistory(chatKey: String) {
        viewModelScope.launch(Dispatchers.IO, block = LoadPreviousHistoryTask(this, chatKey, null))
    }

    /**
     * Marks the secure session active before the send task starts; clientMessageId is passed
     * through unchanged.
     */
    fun sendCardToCardChat(text: String, clientMessageId: String) {
        isSecureSessionActive = true
        viewModelScope.launch(Dispatchers.IO, block = SendCardToCardChatTask(this, text, clientMessageId, null))
    }

    /**
     * Handles every streamed chunk. A message with id "DONE" returns before any emission. An image
     * result that carries URLs and a clientRequestId stops that request's poller, and the chunk
     * then goes to the card-to-card flow or the regular flow.
     */
    suspend fun handleIncomingChatStreaming(chat: Chat, isSecureMessage: Boolean) {
        if (chat.id == "DONE") {
            return
        }
        if (chat.responseType == "Image" && !chat.imageUrls.isNullOrEmpty() && chat.clientRequestId != null) {
            val clientRequestId = chat.clientRequestId!!
            val jobToCancel = imageGenerationJobs[clientRequestId]
            if (jobToCancel != null) {
                jobToCancel.cancel()
                imageGenerationJobs.remove(clientRequestId)
            }
        }
        if (isSecureMessage) {
            _c2cChatStateFlow.emit(SuccessState(chat))
        } else {
            chatStateFlow.emit(SuccessState(chat))
        }
        if (chat.responseType == "Navigation") {
            // Navigation text that is raw JSON carrying a clientRequestId is location data
            val isInvalidNav = chat.text?.trim()
                ?.startsWith("{") == true && chat.text?.contains("clientRequestId") == true
            if (chat.navigation == null && isInvalidNav) {
                this.locationJson = chat.text!!
                locationStateFlow.emit(Success(true))
                return
            }
        }
        // Records the streaming server message so that sendStopMessage can target it, ends the
        // ignore state left by a stop, and forwards any subscription on the message to
        // AppState.eventChannel.
        if (chat.type == "server") {
            lastServerMessageId = chat.id.toString()
            if (ignorServerMessage) ignorServerMessage = false

            chat.subscription?.let { sub ->
                AppState.eventChannel.emit(sub)
            }
        }
        // Media fetches need a message id for their cache key. musicInfo's URL is preferred over
        // music's URL, podcastInfo's over podcast's, and blank URLs start nothing.
        chat.id?.let { messageId ->
            val musicUrl: String? = chat.musicInfo?.url ?: chat.music?.url

            val podcastUrl: String? = chat.podcastInfo?.url ?: chat.podcast?.url

            if (!musicUrl.isNullOrBlank()) {
                checkAndFetchMusic(messageId, musicUrl)
            }
            if (!podcastUrl.isNullOrBlank()) {
                checkAndFetchPodcast(messageId, podcastUrl)
            }
        }
        // An error message triggers a profile refresh.
        if (chat.isError) getProfile()
        // Chunks of the message that was stopped skip the update task, whether it is matched by
        // its id or by its clientRequestId.
        val isNotAboutIgnoredMessage = chat.id != ignorServerMessageId && chat.clientRequestId != ignorServerMessageId
        if (isNotAboutIgnoredMessage) {
            viewModelScope.launch(block = ChatStreamUpdateTask(this, null))
        }
        // Partial chunks stop here; the steps below run only for a finished message.
        if (!chat.finished) {
            return
        }
        // Clearing the streaming id means a later sendStopMessage will not point at this message;
        // it is then added to the front of the loaded history and any pending finance redirect is
        // released.
        lastServerMessageId = ""
        chatHistory?.add(0, chat)
        isRequestingHistory = false
        pendingFinanceRedirect?.let {
            _financeRedirectFlow.emit(it)
            pendingFinanceRedirect = null
        }
        viewModelScope.launch(block = ChatFinishedTask(this, null))
    }

    fun setCurrentChatType(type: ChatType) {
        // sendChat overwrites this value on every send.
        currentChatType = type
    }

    fun sendLocation(lat: Double, lang: Double) {
        viewModelScope.launch(Dispatchers.IO, block = SendLocationTask(this, lat, lang, null))
    }

    fun setWakeWordTriggered(isTriggered: Boolean) {
        _isWakeWordJustTriggered.value = isTriggered
    }

    suspend fun setWakeWord(isEnabled: Boolean) {
        // Waits until every collector of get_wakeWord takes the value; with no collector the value
        // is lost.
        wakeWord.emit(isEnabled)
    }

    fun deleteUploadedFile(remoteId: Long, attachmentId: Long) {
        // Non-positive remote ids are ignored and nothing is deleted.
        if (remoteId <= 0L) return

        // The chat screen hands the session first and the file's id second (ChatActionHandler 12).
        viewModelScope.launch(Dispatchers.IO) { deleteFileCoroutine(this@MainViewModel, remoteId, attachmentId) }
    }

    /**
     * Builds a cold flow from SendContactsRequestBlock on IO and takes only its first emission.
     * The result is true only when the response is successful and has a body, which is also
     * published as Success; a successful response with a null body returns false and leaves
     * sendContactsFlow unchanged. Any Exception, including an empty flow that makes first() throw,
     * publishes Failure and returns false.
     */
    suspend fun sendContacts(sendContacts: ContactsBodySend): Boolean {
        try {
            var responseCode = false

            val response = flow(SendContactsRequestBlock(contactRepository, sendContacts, null))
                .flowOn(Dispatchers.IO)
                .first()

            if (response.isSuccessful) {
                response.body()?.let {
                    sendContactsFlow.value = Success(it)
                    responseCode = true
                }
            }

            return responseCode
        } catch (e: Exception) {
            sendContactsFlow.value = Failure(e)
            return false
        }
    }

    /**
     * Returns the job so that callers can join or cancel it; VerifyPurchaseTask takes null, this
     * and the purchases in that order.
     */
    fun verifyPurchase(purchases: List<Purchase>): Job {
        return viewModelScope.launch(block = VerifyPurchaseTask(null, this, purchases))
    }

    fun getProfile(): Job {
        // Also started by handleIncomingChatStreaming for error messages and by onUserLoggedIn.
        return viewModelScope.launch(block = FetchProfileTask(this, null))
    }

    fun setCurrentSessionId(sessionId: Long) {
        currentSessionId = sessionId
    }

    fun setCurrentSessionTitle(title: String) {
        currentSessionTitle = title
    }

    fun setViewingHistory(isViewing: Boolean) {
        isViewingHistory = isViewing
    }

    fun setCurrentChatList(chats: MutableList<Chat>) {
        currentChatList = chats
    }

    fun setFeedbackDetail(detail: FeedbackDetail?) {
        feedbackDetail = detail
    }

    fun setPageId(id: String?) {
        pageId = id
    }

    fun setPageSize(size: Int) {
        pageSize = size
    }

    fun isViewingHistory(): Boolean {
        return isViewingHistory
    }

    fun getCurrentSessionId(): Long {
        return currentSessionId
    }

    fun getCurrentSessionTitle(): String {
        return currentSessionTitle
    }

    /**
     * Returns the live list held by the view model, not a snapshot.
     */
    fun getCurrentChatList(): List<Chat> {
        return currentChatList
    }

    fun getFeedbackDetail(): FeedbackDetail? {
        return feedbackDetail
    }

    fun getPageId(): String? {
        return pageId
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun getCurrentChatType(): ChatType {
        return currentChatType
    }

    fun getHistoricalChatLoadState(): StateFlow<Any> = historicalChatLoadState

    /**
     * Hands out the live map under a read-only type, so later clears and removals show through to
     * the caller.
     */
    fun getUploadedFileIdsMap(): Map<String, List<Long>> = uploadedFileIdsMap

    fun clearUploadedFiles() {
        uploadedFileIdsMap.clear()
    }

    fun removeUploadedFile(attachmentId: String) {
        // Only forgets the local mapping; no delete request is made.
        uploadedFileIdsMap.remove(attachmentId)
    }
    fun sendTextMessageCharge(text: String, amount: Int) {
        // SendChargeMessageTask takes the amount, null, this and the text in that order.
        viewModelScope.launch(Dispatchers.IO, block = SendChargeMessageTask(amount, null, this, text))
    }

    fun getServicesList(): Job {
        return viewModelScope.launch(Dispatchers.IO, block = FetchServicesTask(this, null))
    }

    fun subscription(url: String): Job {
        return viewModelScope.launch(block = SubscriptionTask(this, url, null))
    }

    fun getJobsList(): Job {
        return viewModelScope.launch(Dispatchers.IO, block = FetchJobsTask(this, null))
    }
    fun saveOnboardingProfile(request: List<OnboardingProfileRequest>): Job {
        // SaveOnboardingProfileTask takes null, this and the request list in that order; its
        // progress goes to _saveOnboardingStateFlow's read-only view.
        return viewModelScope.launch(Dispatchers.IO, block = SaveOnboardingProfileTask(null, this, request))
    }
    fun getSaveOnboardingStateFlow() = saveOnboardingStateFlow
    fun getServicesStateFlow() = servicesStateFlow
    fun getJobsStateFlow() = jobsStateFlow
    fun getTrackPlayabilityStatus() = trackPlayabilityStatus
    fun getPodcastPlayabilityStatus() = podcastPlayabilityStatus

    fun suggestion(): Job {
        return viewModelScope.launch(block = SuggestionTask(this, null))
    }

    fun getIceBreakers(): Job {
        return viewModelScope.launch(block = FetchIceBreakersTask(this, null))
    }

    /**
     * The chat type depends only on whether files are attached: any file gives Document, none
     * gives Text. Both cases go to sendTextChat, so the else branch is never reached from here.
     * For example, sendChat("hi", false) ends up as sendTextChat("hi", false, [], null).
     */
    fun sendChat(
        text: String,
        isImageMode: Boolean,
        uploadedFiles: List<AttachmentPreview> = emptyList(),
        aspectRatio: Int? = null
    ) {
        currentChatType = if (uploadedFiles.isNotEmpty()) {
            ChatType.Document
        } else {
            ChatType.Text
        }

        when (currentChatType) {
            ChatType.Text, ChatType.Document -> {
                sendTextChat(text, isImageMode, uploadedFiles, aspectRatio)
            }
            else -> {}
        }
    }

    /**
     * The ignore flag lasts until the next server message arrives. The streaming id is copied only
     * when a message is in progress; otherwise ignorServerMessageId keeps its earlier value. All
     * SSE requests are then cancelled.
     */
    fun sendStopMessage() {
        ignorServerMessage = true

        if (lastServerMessageId.isNotEmpty()) {
            ignorServerMessageId = lastServerMessageId
        }

        sseChatManager.cancelAll()
    }

    fun uploadSessionFile(context: Context, sessionId: Long, attachmentId: String, uri: Uri) {
        // Rejects zero and negative ids, such as the initial 0 or the -1 used for secure sessions,
        // by reporting a Failure for that attachment without starting an upload.
        if (sessionId <= 0) {
            _fileUploadStateFlow.tryEmit(Pair(attachmentId, Failure(Exception("Invalid session ID"))))
            return
        }

        val job = viewModelScope.launch(
            Dispatchers.IO,
            block = UploadSessionFileTask(this, attachmentId, context, uri, sessionId, null)
        )
        uploadJobs[attachmentId] = job
    }

    /**
     * An unknown attachment id does nothing; a known one is cancelled and removed.
     */
    fun cancelUpload(attachmentId: String) {
        uploadJobs[attachmentId]?.cancel()
        uploadJobs.remove(attachmentId)
    }

    fun getFileUploadStateFlow(): SharedFlow<Pair<String, Any>> {
        return fileUploadStateFlow
    }

    fun getChatSessionListStateFlow(): StateFlow<Any> {
        return chatSessionListStateFlow
    }

    fun getSearchStateFlow(): StateFlow<Any> {
        return searchStateFlow
    }

    fun buildDisplayList(): List<ChatHistoryDrawerItem> {
        // Example: with 10 loaded sessions while page 2 is loading, the list holds 10 session
        // items followed by the loading footer, 11 in total.
        val sessionItems = chatHistoryList
            .map<SessionDataItem, ChatHistoryDrawerItem> { ChatSessionDrawerItem(it) }
            .toMutableList()

        // Footer item shown while a further page is loading
        if (isChatHistoryLoading && chatHistoryPageNumber > 1) { sessionItems.add(LoadingDrawerItem) }
        return sessionItems
    }

    /**
     * This flow and the others below are cold: nothing is fetched until the flow is collected, and
     * each collection runs the block again. The summary, album, playlist and tracks flows run in
     * the collector's context, while the others are moved to IO with flowOn.
     */
    fun getSummaryTts(chatId: Int): Flow<List<MusicTrack>?> {
        val summaryTts = FetchSummaryTtsBlock(chatId, null, this)
        val summaryFlow = flow(summaryTts)

        return summaryFlow
    }

    fun getAlbum(url: String, page: Int): Flow<UiState<AlbumData>> {
        // Each fetch block takes the page, null, this and the URL or link in that order.
        val getAlbum = FetchAlbumBlock(page, null, this, url)
        val albumFlow = flow(getAlbum)
        return albumFlow
    }

    fun getEpisodeTracks(url: String, page: Int): Flow<UiState<Episode>> {
        val getEpisodeTracks = FetchEpisodeTracksBlock(page, null, this, url)
        val episodeFlow = flow(getEpisodeTracks).flowOn(Dispatchers.IO)
        return episodeFlow
    }

    fun getProduct(link: String, page: Int): Flow<Any?> {
        val getProduct = FetchProductBlock(page, null, this, link)
        val productFlow = flow(getProduct).flowOn(Dispatchers.IO)
        return productFlow
    }

    fun getTicket(link: String, page: Int): Flow<Any?> {
        val getTicket = FetchTicketBlock(page, null, this, link)
        val ticketFlow = flow(getTicket).flowOn(Dispatchers.IO)
        return ticketFlow
    }

    fun getPodcastTracks(url: String, page: Int): Flow<Any?> {
        val getPodcastTracks = FetchPodcastTracksBlock(page, null, this, url)
        val podcastFlow = flow(getPodcastTracks).flowOn(Dispatchers.IO)
        return podcastFlow
    }

    fun getPlaylist(url: String, page: Int): Flow<List<MusicTrack>?> {
        val getPlaylist = FetchPlaylistBlock(page, null, this, url)
        val playlistFlow = flow(getPlaylist)
        return playlistFlow
    }

    fun getTracks(url: String, page: Int): Flow<UiState<com.ixnevia.zigap.model.music.MusicApiResponse>> {
        val getTracks = FetchTracksBlock(page, null, this, url)

        val tracksFlow = flow(getTracks)
        return tracksFlow
    }

    fun share(url: String): Job {
        // Returns the job so that callers can wait for it or cancel it; results go to
        // shareStateFlow.
        return viewModelScope.launch(block = ShareTask(this, url, null))
    }

    fun sendAdvertisement(body: BodyAdvertisement): Job {
        return viewModelScope.launch(block = SendAdvertisementTask(this, body, null))
    }

    /**
     * Both this and requestTracksForAlbum mark a response as expected and end any history request
     * before their IO task runs.
     */
    fun getEpisodes(id: Int, page: Int, messageId: String) {
        isWaitingForResponse = true
        isRequestingHistory = false
        viewModelScope.launch(Dispatchers.IO, block = FetchEpisodesTask(this, id, page, messageId, null))
    }

    fun requestTracksForAlbum(id: Int, page: Int, messageId: String) {
        isWaitingForResponse = true
        isRequestingHistory = false
        viewModelScope.launch(Dispatchers.IO, block = RequestAlbumTracksTask(this, id, page, messageId, null))
    }

    fun applyMore(url: String, bodyApplyMore: BodyApplyMore): Job {
        return viewModelScope.launch(block = ApplyMoreTask(this, url, bodyApplyMore, null))
    }

    /**
     * Each getter hands out a read-only view, so screens collect without being able to emit;
     * writes go through the public mutable fields.
     */
    fun getFeedbackStateFlow() = feedbackStateFlow
    fun get_suggestionStateFlow() = _suggestionStateFlow
    fun get_locationStateFlow() = _locationStateFlow
    fun get_trackStateFlow() = _trackStateFlow
    fun get_connectionStateFlow() = _connectionStateFlow
    fun get_shareStateFlow() = _shareStateFlow
    fun get_applyMoreStateFlow() = _applyMoreStateFlow
    fun get_remainingEnergyStateFlow() = _remainingEnergyStateFlow
    fun get_deleteHistoryStateFlow() = _deleteHistoryStateFlow
    fun get_advertisementStateFlow() = _advertisementStateFlow
    fun getMediaCacheUpdated(): SharedFlow<String> = mediaCacheUpdated

    fun get_subscriptionStateFlow() = _subscriptionStateFlow
    fun get_chatStateFlow() = _chatStateFlow
    fun get_wakeWord(): SharedFlow<Boolean> = wakeWord

    fun deleteHistory(bodyDeleteHistory: BodyDeleteHistory): Job {
        // Collects DeleteHistoryCollector inside viewModelScope and returns that job.
        return viewModelScope.launch { DeleteHistoryCollector(this@MainViewModel, bodyDeleteHistory).collect() }
    }

    /**
     * Does nothing while AppState.firebaseToken is null. The task runs in a new IO scope not tied
     * to this view model, so onCleared does not cancel it.
     */
    fun sendFirebaseToken() {
        AppState.firebaseToken?.let { token ->
            CoroutineScope(Dispatchers.IO).launch(block = SendFirebaseTokenTask(this, token, null))
        }
    }

    /**
     * Returns early while already listening, so a repeated call cannot start a second session; the
     * finished flag and the previous result are reset before StartAsrContinuation runs.
     */
    fun startCustomAsr() {
        if (_isAsrListening.value) return
        _isAsrListening.value = true
        _isAsrFinished.value = false
        _asrResult.value = ""

        AppUtils.startCoroutine(viewModelScope, null, null, StartAsrContinuation(this, null), 3)
    }

    fun sendFeedback(bodyFeedback: BodyFeedback): Job {
        return viewModelScope.launch(block = SendFeedbackTask(this, bodyFeedback, null))
    }

    fun get_chatHistoryStateFlow() = _chatHistoryStateFlow
    fun getPlaybackReadyState() = playbackReadyState
    fun getUiEvents() = uiEvents
    fun getFinanceRedirectFlow() = financeRedirectFlow
    fun getC2cChatStateFlow() = c2cChatStateFlow

    /**
     * Returns the read-only flow, which is why the property's JVM getter was renamed above.
     */
    fun isAsrListening() = isAsrListening

    fun isAsrFinished() = isAsrFinished

    fun isSessionReady() = isSessionReady

    fun isWakeWordJustTriggered() = isWakeWordJustTriggered

    fun getAsrResult() = asrResult
    fun getIceBreakerStateFlow() = iceBreakerStateFlow

    /**
     * Fetches when there is no cached entry, its episode list is null or empty, or it was filled
     * for another URL; otherwise EmitCachedPodcastTask republishes the cached episodes for this
     * message.
     */
    fun checkAndFetchPodcast(chatId: String, url: String) {
        val detailCacheKey = episodeListCacheKey(chatId, url)

        val state = episodeDetailStateCache[detailCacheKey]
        if (state == null || state.allFetchedEpisodes.isNullOrEmpty() || state.podcastUrl != url) {
            viewModelScope.launch(block = FetchPodcastForChatTask(this, url, detailCacheKey, chatId, null))
        } else {
            viewModelScope.launch(block = EmitCachedPodcastTask(this, chatId, null))
        }
    }

    /**
     * Tracks whose id already has a status are skipped, and each remaining track gets its own IO
     * coroutine. A track whose check is still running has no entry yet, so a repeat call checks it
     * again.
     */
    fun checkTracksPlayability(tracks: List<MusicTrack>) {
        if (tracks.isEmpty()) return
        val tracksToCheck = tracks.filter { track ->
            !_trackPlayabilityStatus.value.containsKey(track.id)
        }
        if (tracksToCheck.isEmpty()) return

        tracksToCheck.forEach { track ->
            viewModelScope.launch(Dispatchers.IO, block = CheckTrackPlayabilityTask(null, track, this))
        }
    }

    /**
     * Same rules as checkTracksPlayability, keyed by episode id.
     */
    fun checkPodcastsPlayability(episodes: List<EpisodeDetail>) {
        if (episodes.isEmpty()) return

        val episodesToCheck = episodes.filter { episode ->
            !_podcastPlayabilityStatus.value.containsKey(episode.id)
        }

        if (episodesToCheck.isEmpty()) return
        episodesToCheck.forEach { episode ->
                viewModelScope.launch(Dispatchers.IO, block = CheckPodcastPlayabilityTask(episode, this, null))
            }
    }

    fun prepareForPlayback(clickedTrack: MusicTrack, fullDisplayList: List<MusicTrack>) {
        viewModelScope.launch(block = PrepareForPlaybackTask(this, fullDisplayList, clickedTrack, null))
    }

    /**
     * Publishes a new list containing a copy of the changed track, so the StateFlow sees a
     * different value. Example: bookmarking id 5 at index 2 replaces only that element; an id that
     * is not in the list changes nothing.
     */
    fun updateBookmarkStateInList(trackId: Int, isBookmarked: Boolean) {
        val currentList = _trackListState.value
        val index = currentList.indexOfFirst { it.id == trackId }
        if (index != -1) {
            val updatedList = currentList.toMutableList()
            updatedList[index] = updatedList[index].copy(isFavorite = isBookmarked)
            _trackListState.value = updatedList
        }
    }

    /**
     * Refreshes the login flag, then reloads the saved media only when a phone number is stored;
     * the profile and ice breakers are fetched in every case.
     */
    fun onUserLoggedIn() {
        _isUserLoggedIn.value = !AppPreferences.getString("TOKEN", "").isNullOrEmpty()
        val phone = PreferenceHelper.getString("PHONE", "")
        if (phone != null && !phone.isBlank()) {
            // Restore the current session's saved playlist from disk
            val tracksSessionId = currentSessionId.toString()
            val tracksStorage = musicRepository.fileStorage
            var tracks: List<MusicTrack> = emptyList()
            if (!phone.isBlank() && !tracksSessionId.isBlank()) {
                try {
                    val file = File(tracksStorage.getSessionDirectory(phone, tracksSessionId), "playlist.json")
                    if (file.exists()) {
                        // Uses the default Json, which rejects unknown keys, so such a file, a
                        // missing file or any read error leaves the list empty.
                        tracks = Json.decodeFromString(ListSerializer(MusicTrack.serializer()), file.readText())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The repository flow is overwritten even with an empty list, which clears tracks
            // shown from an earlier session.
            musicRepository._allTracksFromAllChats.value = tracks

            // Restore the current session's saved podcasts from disk
            val podcastsSessionId = currentSessionId.toString()
            val podcastsStorage = musicRepository.fileStorage
            var podcasts: List<EpisodeDetail> = emptyList()
            if (!phone.isBlank() && !podcastsSessionId.isBlank()) {
                try {
                    val file = File(podcastsStorage.getSessionDirectory(phone, podcastsSessionId), "podcast.json")
                    if (file.exists()) {
                        podcasts = Json.decodeFromString(ListSerializer(EpisodeDetail.serializer()), file.readText())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // As with tracks, an empty result replaces whatever podcasts were shown before.
            musicRepository._allPodcastsFromAllChats.value = podcasts
        }
        getProfile()
        getIceBreakers()
    }

    public override fun onCleared() {
        super.onCleared()
        _isAsrListening.value = false
        // viewModelScope is already cancelled when onCleared runs, so StopRecordingCoroutine is
        // started in a new main-thread scope.
        AppUtils.startCoroutine(CoroutineScope(Dispatchers.Main), null, null, StopRecordingCoroutine(this, null), 3)
        cancelAllImagePollers()
        sseChatManager.cancelAll()
    }

    /**
     * These getters return the mutable caches themselves, so callers' writes change the view
     * model's caches.
     */
    fun getAlbumStateCache() = albumStateCache
    fun getTrackStateCache() = trackStateCache
    fun getPodcastListStateCache() = podcastListStateCache
    fun getEpisodeDetailStateCache() = episodeDetailStateCache
    fun getAllTracksFromAllChats() = allTracksFromAllChats
    fun getAllPodcastsFromAllChats() = allPodcastsFromAllChats
    fun getTrackListState() = trackListState

    fun isLoadingTrack() = isLoadingTrack

    fun getTrackDownloadState() = trackDownloadState
    fun getMusicHistory(): StateFlow<List<MusicTrack>> = musicHistory

    /** The answers to applyMore (the feedback dialog's reason), as the feedback dialog collects them. */
    val applyMoreFlow: StateFlow<Any> get() = _applyMoreStateFlow

    /**
     * The card-to-card screen's feedback dialog reported (ChatEventHandler): the detail it was opened
     * with stays the one the dialog reads. The call does no work of its own.
     */
    fun submitFeedback(detail: FeedbackDetail, sessionId: Long) {
        setFeedbackDetail(detail)
    }

    /** Keeps a changed message (a deleted mark) in the loaded history: the entry of its id is replaced. */
    fun saveChat(chat: Chat) {
        // Does nothing when no history is loaded or the id is not found. Nothing is emitted, so
        // screens see the change only when they next read chatHistory.
        val history = chatHistory ?: return
        val index = history.indexOfFirst { it.id == chat.id }
        if (index != -1) history[index] = chat
    }
}
