/*
 * Routes values collected from the view model's coroutine flows into its state flows and a few
 * shared globals. A handler is built with a view model and a fixed index, and emit casts each
 * incoming value to the type that index expects before writing it to the matching flow, so pairing
 * an index with the wrong flow fails with a cast exception. Index 3 sends chat stream events to
 * handleChatEvent, which dispatches on the payload's runtime type and on the view model's
 * secure-session and history-request flags to pick the regular or secure chat flow. Index 7 sends
 * profiles to handleProfileUpdate.
 */
package app.core

import android.text.format.DateFormat
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.core.Gson
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.advertisment.ResponseAdvertisement
import com.ixnevia.zigap.model.asr.AsrResponse
import com.ixnevia.zigap.model.card.FinanceRedirectPayload
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.CreatedDate
import com.ixnevia.zigap.model.chat.FinanceChatResponse
import com.ixnevia.zigap.model.chat.ServiceApiResponseItem
import com.ixnevia.zigap.model.chat.ServiceMenu
import com.ixnevia.zigap.model.chat.SseChatResponse
import com.ixnevia.zigap.model.chat.SseHistoryResponse
import com.ixnevia.zigap.model.deletehistory.ResponseDeleteHistory
import com.ixnevia.zigap.model.emptystate.EmptyState
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.sessions.SessionData
import com.ixnevia.zigap.model.share.ErrorShare
import com.ixnevia.zigap.model.share.ResponseShare
import com.ixnevia.zigap.model.sse.response.ClearContextResponse
import com.ixnevia.zigap.model.subscription.Subscription
import com.ixnevia.zigap.ui.main.MainViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.Response
import unnamed.AsrWebSocketManager
import java.util.Calendar
import java.util.UUID

/**
 * Implements FlowCollector so an instance can be passed directly to collect; stateIndex never
 * changes after construction, so one instance serves one kind of flow.
 */
class MainViewModelHandler (val viewModel: MainViewModel, private val stateIndex: Int): kotlinx.coroutines.flow.FlowCollector<Any?>  {
    // Each stateIndex selects which view model flow the collected value is routed to.
    override suspend fun emit(value: Any?) {
        // Any index not listed, including negative values and values above 17, falls to the else
        // branch, which expects an ArrayList.
        when (stateIndex) {
            0 -> {
                val r = value as String
                viewModel._asrResult.value = r
            }
            1 -> {
                val state = value as AsrWebSocketManager.ConnectionState
                // Listening may have been turned off while the socket was connecting, so the
                // recorder is launched only if the flag is still true; otherwise the socket is
                // aborted instead of being left open.
                if (viewModel._isAsrListening.value == true) {
                    // The launched job is stored on the view model, replacing whatever reference
                    // recordingJob held before.
                    viewModel.recordingJob = viewModel.viewModelScope.launch(block = AudioRecorderStopper(viewModel, null))
                } else {
                    io.sentry.android.core.r.t("ViewModelASR", "Connection opened, but listening was already cancelled. Aborting recorder start.")
                    viewModel.asrWebSocketManager.abort()
                }
            }
            2 -> {
                val r = value as Response<*>

                // Only an exact 200 counts as success here; another 2xx code such as 204 goes to
                // the error state.
                if (r.code() == 200) {
                    viewModel.applyMoreStateFlow.value = SuccessState(r)
                } else {
                    viewModel.applyMoreStateFlow.value = ErrorState(
                        Exception("")
                    )
                }
            }
            3 -> handleChatEvent(value as UiState<*>)
            4 -> {
                val r = value as ResponseDeleteHistory
                viewModel.deleteHistoryStateFlow.value =
                    SuccessState(r)
            }
            5 -> {
                val r = value as Response<*>

                // isSuccessful covers every 2xx code, but a success with no body is still reported
                // as an error rather than leaving the previous state in place.
                if (r.isSuccessful) {
                    val body = r.body() as EmptyState?
                    body?.let {
                        // The body is cached in AppGlobals before the flow is updated, so the
                        // global holds the latest empty-state data as well.
                        AppGlobals.emptyState = it
                        viewModel._iceBreakerStateFlow.value = SuccessState(it)
                    } ?: run {
                        viewModel._iceBreakerStateFlow.value = ErrorState(
                            Throwable("Response body is null")
                        )
                    }

                } else {
                    viewModel._iceBreakerStateFlow.value = ErrorState(
                        Throwable(r.message())
                    )
                }
            }
            6 -> {
                val r = value as List<*>

                viewModel._jobsStateFlow.value =
                    SuccessState(r)

            }
            7 -> handleProfileUpdate(value as Profile)
            8 -> {
                val r = value as List<ServiceApiResponseItem>
                // Deleted services are dropped, each remaining one is paired with the icon looked
                // up by its English name, and any whose icon resource id is 0 is removed
                // afterwards.
                val jobs = r.filterNot { it.deleted }
                    .map {
                        val resource = viewModel.getIconForService(it.englishName)

                        ServiceMenu(
                            it.id,
                            it.englishName,
                            it.name,
                            resource.first,
                            resource.second
                        )

                    }.filter {
                        // 0 is never a valid Android resource id, so this drops services for which
                        // the lookup gave no icon.
                        it.iconResId!=0
                    }
                viewModel._servicesStateFlow.value =
                    SuccessState(jobs)

            }
            9 -> {
                val r = value as String
                try {
                    val response = viewModel.gson.fromJson(r, AsrResponse::class.java)
                    // A missing result yields an empty transcript, and that empty text still
                    // overwrites the previous one.
                    val transcript = response.result?.transcript ?: ""
                    viewModel._asrResult.value = transcript
                    // Either flag ends the session, which the chat takes as the question being done.
                    if (response.isFinal || response.final) {
                        viewModel.disconnectAsr()
                        viewModel._isAsrFinished.value = true
                    }
                } catch (e: Exception) {
                    // Malformed JSON is logged and dropped; the ASR result and the finished flag
                    // keep their earlier values.
                    io.sentry.android.core.r.d("ViewModelASR", "Failed to parse ASR JSON: $r", e)
                }
            }
            10 -> {
                val data = value as SessionData
                if (!data.isEmpty()) {
                    viewModel.chatHistoryList.addAll(data)
                    // A full page means more may exist: with a page size of 20, a page of 20 keeps
                    // paging on and a page of 13 turns it off. An empty page turns paging off
                    // without touching the list.
                    viewModel.hasMoreChatHistory = data.size == viewModel.CHAT_HISTORY_PAGE_SIZE
                } else {
                    viewModel.hasMoreChatHistory = false
                }
                // The loading flag is cleared on both paths, and the flow always receives a
                // display list rebuilt from the whole accumulated history, not only from this
                // page.
                viewModel.isChatHistoryLoading = false
                viewModel._chatSessionListStateFlow.value =
                    SuccessState(viewModel.buildDisplayList())
            }
            11 -> {
                val r = value as Response<List<com.ixnevia.zigap.model.chat.TypingPhraseItem>>

                // A failed response is only logged, and a successful one with a null body is
                // skipped; either way the earlier typing phrases are left in place.
                if (r.isSuccessful) {
                    val body = r.body()
                    if (body != null) {
                        viewModel.fetchTypingPhrases(body)
                    }

                } else {
                    io.sentry.android.core.r.c(viewModel.TAG, "Typing phrases API failed with code: ${r.code()}")
                }
            }
            12 -> {
                // The value is published as it arrives, with no cast or check.
                viewModel._saveOnboardingStateFlow.value =
                    SuccessState(value)

            }
            13 -> {
                val r = value as List<*>

                // An empty result list is turned into an ErrorState with a fixed message, so
                // collectors see an empty search as an error, not as an empty success.
                if (r.isNotEmpty()) {
                    viewModel._searchStateFlow.value = SuccessState(r)
                } else {
                    viewModel._searchStateFlow.value = ErrorState(
                        Throwable("No results found")
                    )
                }
            }
            14 -> {
                val r = value as ResponseAdvertisement
                viewModel.advertisementStateFlow.value = SuccessState(r)
            }
            15 -> {
                val detail = value as FeedbackDetail
                // Only a detail whose hasMore is exactly true is stored; false or null skips
                // storing, but every detail is still emitted.
                if (detail.hasMore == true) {
                    viewModel.setFeedbackDetail(detail)
                }
                viewModel._feedbackStateFlow.emit(SuccessState(detail))
            }
            16 -> {
                val r = value as Response<*>
                val code = r.code()

                // A 2xx with a non-null body becomes success; a 2xx with no body leaves the share
                // state unchanged.
                if (code in 200..299) {
                    val body = r.body() as ResponseShare?
                    if (body != null) {
                        viewModel.shareStateFlow.value = SuccessState(body)
                    }
                } else if (code in 400..499) {
                    // A 4xx error body is parsed as ErrorShare and its first element becomes the
                    // message; if parsing gives null or an empty list, the localized server error
                    // text is used. A 4xx with no error body leaves the state unchanged.
                    val errorBody = r.errorBody()
                    if (errorBody != null) {
                        // string() reads the OkHttp error body stream to the end, so that body
                        // cannot be read again after this.
                        val share = Gson().fromJson(errorBody.string(), ErrorShare::class.java)
                        if (share != null && share.size > 0) {
                            viewModel.shareStateFlow.value = ErrorState(
                                Throwable(share[0])
                            )
                        } else {
                            // An entry in the server language table wins over the bundled string
                            // resource when present.
                            val message = AppGlobals.languages["server_error_"]?.value
                                ?: AppGlobals.getAppContext().getString(R.string.server_error_)
                            viewModel.shareStateFlow.value = ErrorState(
                                Throwable(message)
                            )
                        }
                    }
                } else {
                    // Codes outside both ranges, such as 302 or 500, always get the server error
                    // text.
                    val message = AppGlobals.languages["server_error_"]?.value
                        ?: AppGlobals.getAppContext().getString(R.string.server_error_)
                    viewModel.shareStateFlow.value = ErrorState(
                        Throwable(message)
                    )
                }
            }
            17 -> {
                val r = value as Subscription
                viewModel.subscriptionStateFlow.value = SuccessState(r)
            }
            else -> {
                // The default branch expects an ArrayList and publishes it unfiltered as
                // suggestions.
                val r = value as ArrayList<*>

                viewModel.suggestionStateFlow.value =
                    SuccessState(r)

            }
        }
    }

    /** Handles chat events streamed from the SSE connection. */
    suspend fun handleChatEvent(event: UiState<*>) {
        // Success payloads are checked by runtime type in a fixed order and each match returns, so
        // the first matching branch wins; any other UiState subtype reaches the empty else.
        when (event) {
            is SuccessState<*> -> {
                val value = event.value
                // A finance redirect is only stored here; it is emitted later, when an
                // SseChatResponse chat arrives with finished set.
                if (value is FinanceRedirectPayload) {
                    viewModel.pendingFinanceRedirect = value
                    return
                }
                if (value is Chat) {
                    // A bare Chat is streamed with the view model's current secure flag, while an
                    // SseChatResponse carries its own.
                    viewModel.handleIncomingChatStreaming(value, viewModel.isSecureSessionActive)
                    return
                }
                // Pairs that match neither pattern, and clear-context pairs that report failure,
                // end at the return below without any effect.
                if (value is Pair<*, *>) {
                    val (first, second) = value
                    // 1. New Secure Chat C2C
                    if (first is FinanceChatResponse && second is Boolean) {
                        viewModel._c2cChatStateFlow.emit(SuccessState(Pair(first, second)))
                        return
                    }
                    // 2. Clear Context
                    if (first is ClearContextResponse && second is Boolean) {
                        if (first.success) {
                            viewModel.isClearingContext = false
                            // ONLY update global session variables if we are NOT viewing history
                            if (!viewModel.isViewingHistory()) {
                                viewModel.setCurrentSessionId(first.sessionId)
                                viewModel.setCurrentSessionTitle(first.sessionTitle)
                                viewModel._isSessionReady.value = true
                            }

                            val now = Calendar.getInstance()
                            // The marker's timestamp is the device clock plus
                            // AppGlobals.lastSyncTime, and the same sum feeds both the formatted
                            // createdOn text and the numeric time.
                            now.timeInMillis = System.currentTimeMillis() + AppGlobals.lastSyncTime
                            // The pattern gives 24-hour local time with seconds, and no
                            // milliseconds or zone.
                            val stringDateCreate = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", now).toString()

                            val createdDate = CreatedDate(
                                raw = stringDateCreate,
                                displayDate = null,
                                time = null
                            )
                            // Add a local indicator chat item for UI purposes
                            val clearChatItem = Chat(
                                    id=UUID.randomUUID().toString(), time=(System.currentTimeMillis() + AppGlobals.lastSyncTime), finished=true,
                                    isAssistant=true, type="clearcontext", responseType="CLEAR_CONTEXT", createdOn=createdDate
                            )
                            // In the pair form, the Boolean decides which flow gets the marker,
                            // whereas the bare ClearContextResponse branch below uses
                            // isSecureSessionActive.
                            if (second) {
                                viewModel._c2cChatStateFlow.emit(SuccessState(clearChatItem))
                            } else {
                                viewModel.chatStateFlow.emit(SuccessState(clearChatItem))
                            }
                        }
                    }
                    return
                }
                if (value is SseChatResponse) {
                    val chat = value.chat
                    val isSecure = value.isSecure

                    // When an image reply with URLs arrives for a request that still has a
                    // fallback polling job, that job is cancelled and removed from the map;
                    // replies with no clientRequestId or no images leave their jobs running.
                    if (chat.responseType == "Image" && !chat.imageUrls.isNullOrEmpty() && chat.clientRequestId != null) {
                        val cid = chat.clientRequestId!!
                        val job = viewModel.imageGenerationJobs[cid]
                        if (job != null) {
                            Log.d(viewModel.TAG, "Image arrived for $cid — stopping fallback polling")
                            job.cancel()
                            viewModel.imageGenerationJobs.remove(cid)
                        }
                    }

                    // A Navigation reply whose text is a JSON object mentioning clientRequestId
                    // and that has no parsed navigation is taken as an acknowledgement: the raw
                    // text is stored, true is emitted, and the chat never reaches either chat
                    // flow.
                    if (chat.responseType == "Navigation" && chat.text?.trim()?.startsWith("{") == true && chat.text?.contains("clientRequestId") == true && chat.navigation == null) {
                        Log.d(viewModel.TAG, "Navigation ACK received: ${chat.clientRequestId}")
                        viewModel.locationJson = chat.text!!
                        viewModel.locationStateFlow.emit(SuccessState(true))
                        return
                    }
                    // A server-typed message records its id as the last server message, clears the
                    // ignore flag, and forwards any subscription it carries.
                    if (chat.type == "server") {
                        // Only assign to my IDs those are from server chat copy
                        viewModel.lastServerMessageId = chat.id.toString()
                        if (viewModel.ignorServerMessage) {
                            viewModel.ignorServerMessage = false
                        }
                        chat.subscription?.let {
                            // Channel send suspends while the channel cannot accept the item,
                            // which holds up the rest of this event.
                            AppGlobals.settingEventChannel.send(it)
                        }
                    }
                    // Music and podcast fetches need a chat id; for each, the info URL is
                    // preferred over the plain one, and blank URLs are skipped.
                    chat.id?.let { myId ->
                        val musicUrl = chat.musicInfo?.url ?: chat.music?.url
                        if (!musicUrl.isNullOrBlank()) {
                            viewModel.checkAndFetchMusic(myId, musicUrl)
                        }

                        val podUrl = chat.podcastInfo?.url ?: chat.podcast?.url
                        if (!podUrl.isNullOrBlank()) {
                            viewModel.checkAndFetchPodcast(myId, podUrl)
                        }
                    }
                    // Refresh the profile when the server reports an error
                    if (chat.isError)
                        viewModel.getProfile()
                    // A message whose id or client request id equals the ignored id is dropped
                    // unless its type contains clearcontext; every other message goes to the
                    // secure or regular flow according to the response's own flag.
                    if (chat.id == viewModel.ignorServerMessageId || chat.clientRequestId == viewModel.ignorServerMessageId) {
                        if (chat.type?.contains("clearcontext") == true) {
                            if (isSecure) {
                                viewModel._c2cChatStateFlow.emit(SuccessState(chat))
                            } else {
                                viewModel.chatStateFlow.emit(SuccessState(chat))
                            }
                        }
                    } else {
                        if (isSecure) {
                            viewModel._c2cChatStateFlow.emit(SuccessState(chat))
                        } else {
                            viewModel.chatStateFlow.emit(SuccessState(chat))
                        }
                        viewModel.viewModelScope.launch {
                            viewModel.chatHistory?.let { }
                        }
                    }

                    // A finished message resets the last server id, is put at the front of the
                    // history list, and flushes any stored finance redirect; the redirect is
                    // nulled right after, so it is emitted once at most.
                    if (chat.finished) {
                        viewModel.lastServerMessageId = ""
                        viewModel.chatHistory?.add(0, chat)
                        viewModel.pendingFinanceRedirect?.let {
                            Log.d(viewModel.TAG, "pendingFinanceRedirect emitting for: $it")
                            viewModel._financeRedirectFlow.emit(it)
                        }
                        viewModel.pendingFinanceRedirect = null

                        // chatHistoryDelayJob runs in its own coroutine in the view model scope,
                        // so this handler does not wait for it.
                        viewModel.viewModelScope.launch {
                            chatHistoryDelayJob(viewModel)
                        }
                    }
                    return
                }

                if (value is SseHistoryResponse) {
                    val history = value.chatList
                    val isSecure = value.isSecure
                    // A page is published only when the matching request flag is set, and that
                    // flag is then cleared; a non-empty page that arrives with no request pending
                    // is dropped.
                    if (history.isNotEmpty()) {
                        if (isSecure && viewModel.isRequestingSecureHistory) {
                            // A secure page goes to both the secure chat flow and the history load
                            // state, while a regular page goes only to the load state.
                            viewModel._c2cChatStateFlow.emit(SuccessState(history))
                            viewModel._historicalChatLoadState.emit(SuccessState(history))
                            viewModel.isRequestingSecureHistory = false
                        } else if (!isSecure && viewModel.isRequestingHistory) {
                            viewModel._historicalChatLoadState.emit(SuccessState(history))
                            viewModel.isRequestingHistory = false
                        }
                    } else {
                        // An empty page clears the request flag, publishes an empty history list
                        // and resets the matching chat flow; only the secure case also turns off
                        // hasMoreC2cHistory.
                        if (isSecure) {
                            viewModel.hasMoreC2cHistory = false
                            viewModel.isRequestingSecureHistory = false
                            viewModel._historicalChatLoadState.emit(SuccessState(emptyList<Chat>()))
                            viewModel._c2cChatStateFlow.emit(ContactIdle)
                        } else {
                            viewModel.isRequestingHistory = false
                            viewModel._historicalChatLoadState.emit(SuccessState(emptyList<Chat>()))
                            viewModel.chatStateFlow.emit(ContactIdle)
                        }
                    }
                    return
                }
                if (value is FinanceChatResponse) {
                    viewModel._c2cChatStateFlow.emit(SuccessState(value))
                    return
                }

                if (value is ArrayList<*>) {
                    // Only Chat elements are kept. The secure request flag is checked first, so if
                    // both flags are set only the secure request is served and cleared; an empty
                    // or all-non-Chat list changes nothing.
                    val chats = value.filterIsInstance<Chat>()
                    if (chats.isNotEmpty()) {
                        if (viewModel.isRequestingSecureHistory) {
                            viewModel._c2cChatStateFlow.emit(SuccessState(chats))
                            viewModel.isRequestingSecureHistory = false
                        } else if (viewModel.isRequestingHistory) {
                            viewModel._historicalChatLoadState.emit(SuccessState(chats))
                            viewModel.isRequestingHistory = false
                        }
                    }
                    return
                }

                // Unlike the pair form, this path marks the session not ready when an older
                // session is being viewed, and after posting the marker it sends any message that
                // was queued while the context was being cleared.
                if (value is ClearContextResponse) {
                    if (value.success) {
                        viewModel.isClearingContext = false
                        // ONLY update global session variables if we are NOT viewing history
                        if (!viewModel.isViewingHistory()) {
                            viewModel.setCurrentSessionId(value.sessionId)
                            viewModel.setCurrentSessionTitle(value.sessionTitle)
                            viewModel._isSessionReady.value = true
                        } else {
                            viewModel._isSessionReady.value = false
                            Log.d(viewModel.TAG, "Context clearing completed for old session: ${value.sessionId} (Active session is different: ${viewModel.getCurrentSessionId()})")
                        }

                        val now = Calendar.getInstance()
                        now.timeInMillis = System.currentTimeMillis() + AppGlobals.lastSyncTime
                        val stringDateCreate = DateFormat.format("yyyy-MM-dd'T'HH:mm:ss", now).toString()

                        val createdDate = CreatedDate(
                            raw = stringDateCreate,
                            displayDate = null,
                            time = null
                        )
                        // Add a local indicator chat item for UI purposes
                        val clearChatItem = Chat(
                            id=UUID.randomUUID().toString(), time=(System.currentTimeMillis() + AppGlobals.lastSyncTime), finished=true,
                            isAssistant=true, type="clearcontext", responseType="CLEAR_CONTEXT", createdOn=createdDate
                        )
                        if (viewModel.isSecureSessionActive) {
                            viewModel._c2cChatStateFlow.emit(SuccessState(clearChatItem))
                        } else {
                            viewModel.chatStateFlow.emit(SuccessState(clearChatItem))
                        }
                        // Only the queue that matches the active session kind is drained, and it
                        // is nulled before sending so a later clear response cannot send the same
                        // message again.
                        if (viewModel.isSecureSessionActive) {
                            val pending = viewModel.pendingC2cMessage
                            if (pending != null) {
                                viewModel.pendingC2cMessage = null
                                Log.d(viewModel.TAG, "ClearContextResponse: ${value.sessionId} — sending queued C2C message")
                                viewModel.sendCardToCardChat(pending.first, pending.second)
                            }
                        } else {
                            val pending = viewModel.pendingTextMessage
                            if (pending != null) {
                                viewModel.pendingTextMessage = null
                                Log.d(viewModel.TAG, "ClearContextResponse: ${value.sessionId} — sending queued text message")
                                viewModel.sendTextChat(
                                    pending.text, pending.webSearch, pending.attachments, pending.toolServiceId
                                )
                            }
                        }
                    } else {
                        // Failure case for SSE data connection
                        io.sentry.android.core.r.t(viewModel.TAG, "Received ClearContextResponse failure: $value")
                    }
                }
            }
            is ContactIdle -> {
                // An idle event clears the regular history request flag, publishes an empty
                // history and resets the active chat flow; the secure request flag is left as it
                // was.
                viewModel._historicalChatLoadState.emit(SuccessState(emptyList<Chat>()))
                viewModel._historicalChatLoadState.emit(SuccessState(emptyList<Chat>()))
                viewModel.isRequestingHistory = false
                // Send Idle to ensure the UI resets loading states
                if (!viewModel.isSecureSessionActive) {
                    viewModel.chatStateFlow.emit(ContactIdle)
                } else {
                    viewModel._c2cChatStateFlow.emit(ContactIdle)
                }
                return
            }
            is ErrorState -> {
                io.sentry.android.core.r.d(viewModel.TAG, "SseChatManager reported failure", event.error)
                // A stream failure clears only the regular history request flag, then forwards the
                // same ErrorState object to the history load state and to the active chat flow.
                viewModel.isRequestingHistory = false
                viewModel._historicalChatLoadState.emit(event)
                // Forward the failure to the active chat flow
                if (viewModel.isSecureSessionActive) {
                    viewModel._c2cChatStateFlow.emit(event)
                } else {
                    viewModel.chatStateFlow.emit(event)
                }
            }

            else -> {}
        }
    }

    /** Handles profile updates. */
    suspend fun handleProfileUpdate(profile: Profile) {
        // A null phone number leaves the stored PHONE preference as it was rather than clearing
        // it.
        profile.phoneNumber?.let {
            AppPreferences.putString("PHONE", it)
        }

        // The subscription is forwarded before the energy flow updates. userSetting is assigned on
        // every call; a profile's setting also reaches the settings' state (read-aloud).
        profile.subscription?.let {
            AppGlobals.settingEventChannel.send(it)
        }
        // The whole profile object is published as the remaining-energy state.
        viewModel.remainingEnergyStateFlow.value = SuccessState(profile)
        AppGlobals.userSetting = profile.setting
        SettingsRepository.takeProfile(profile)
    }
}
