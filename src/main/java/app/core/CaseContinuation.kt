/*
 * Routes every value given to one FlowCollector2 to a handler picked by caseIndex, casting target
 * and extra to whatever that handler needs. One class thus collects track lists, chat title
 * states, music cache responses, purchase verification results, paging events, voice and chat
 * events, saved-music deletions, offsets and voice cloning results. The casts are unchecked, so a
 * caseIndex paired with the wrong target, extra or value type throws ClassCastException inside
 * emit. Several branches forward to another FlowCollector2 held in target or extra, which lets
 * instances be chained.
 */
package app.core

import android.content.Context
import android.util.Log
import android.widget.FrameLayout
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.music.MusicTrack
import com.ixnevia.zigap.model.music.TrackListCacheState
import com.ixnevia.zigap.model.profile.Profile
import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse
import com.ixnevia.zigap.model.voiceclonning.RetrieveVoiceResponse
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import com.ixnevia.zigap.ui.payment.viewmodel.OrderViewModel
import com.ixnevia.zigap.ui.voice.record.VoiceResultFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * target, caseIndex and extra are fixed at construction; caseIndex picks the branch in emit, and
 * any index outside 0..13 falls to the VoiceResultFragment branch.
 */
class CaseContinuation(
    val target: Any?,
    val caseIndex: Int,
    val extra: Any?
) : FlowCollector2 {

    /**
     * Branches that call suspending code, such as 3, 4, 7, 12 and 13, finish that work before emit
     * returns, so the upstream flow waits for it.
     */
    override suspend fun emit(value: Any?) {

        when (caseIndex) {

            0 -> {
                val state = value as UiState<*>
                if (state is SuccessState<*>) {
                    // A payload that is not a List, including null, becomes an empty list, so the
                    // adapter is still replaced and shows no rows.
                    val list = (state.payload as? List<*>) ?: emptyList<String>()
                    val callback = extra as TrackActions
                    // On click, the item is posted through getAudioPlayStatus() when that is
                    // non-null, and onItemClick is called after the post.
                    val adapter = TrackListAdapter(callback, list) { item ->
                        callback.getAudioPlayStatus()?.postValue(item)
                        callback.onItemClick(item)
                    }
                    target as RecyclerView
                    // A new adapter is installed on every success; non-success states leave the
                    // current adapter in place.
                    target.adapter = adapter
                }
            }

            1 -> {
                val state = value as UiState<*>
                val fragment = target as ChatFragment
                // extra is the title prefix, joined to the name with one space.
                val title = extra as String

                when {
                    state is SuccessState<*> -> {
                        val profile = state.payload
                        if (profile is Profile) {
                            val nameStr = profile.fullName ?: ""
                            DebugLogger.log("FULLNAME", nameStr)
                            // A name longer than 12 characters is cut: a 15-character name keeps
                            // its first 12 and gains "...". A name of exactly 12 stays whole. A
                            // null fullName gives the prefix plus a trailing space.
                            val shortened = if (nameStr.length > 12) {
                                nameStr.take(12) + "..."
                            } else {
                                nameStr
                            }
                            val titleView = fragment.binding.title
                            titleView.text = "$title $shortened"
                            // The auto-TTS icon is updated only when both setting and ttsAutoPlay
                            // are non-null.
                            profile.setting?.ttsAutoPlay?.let(fragment::updateAutoTtsIcon)
                        }
                    }

                    state is ErrorState -> {
                        val titleView = fragment.binding.title
                        val currentText = titleView.text
                        // Error and Loading write only into a blank title, so a name shown by an
                        // earlier success is kept.
                        if (currentText == null || currentText.isBlank()) {
                            val binding = fragment.binding
                            // Each "،" in the prefix becomes "."; no name is appended here.
                            binding.title.text = title.replace("،", ".")
                        }
                    }

                    state is Loading -> {
                        val titleView = fragment.binding.title
                        val currentText = titleView.text
                        if (currentText == null || currentText.isBlank()) {
                            val binding = fragment.binding
                            binding.title.text = "..."
                        }
                    }
                }
            }

            2 -> {
                val show = value as Boolean
                // Only true acts; false leaves the frame as it is.
                if (show) {
                    FrameLayoutHelper.show(target as ValueHolder, extra as FrameLayout)
                }
            }

            3 -> {
                // Remember a failure thrown downstream before passing it on.
                try {
                    (target as FlowCollector2).emit(value)
                } catch (e: Throwable) {
                    (extra as GenderHolder).value = e
                    throw e
                }
            }

            4 -> {
                val response = value as MusicApiResponse
                val tracks = response.data ?: emptyList<MusicTrack>()
                // A null or empty data list leaves both the cache and the notification untouched.
                if (tracks.isNotEmpty()) {
                    target as MainViewModel
                    val key = extra as String
                    // The entry stored under key records page 1 plus the response's total page and
                    // item counts, and it replaces any earlier entry for that key.
                    target.trackStateCache[key] =
                        TrackListCacheState(
                            tracks,
                            1,
                            response.totalPages,
                            response.totalCount
                        )
                    // The key is emitted only after the cache write, so a collector reacting to it
                    // finds the new entry.
                    target._mediaCacheUpdated.emit(key)
                }
            }

            5 -> {
                val result = value as HttpResponse
                // Any status outside 200..299, for example 404 or 302, marks verification as
                // failed; a 2xx status changes nothing here.
                if (result.rawResponse.code !in 200..299) {
                    val purchase = extra as OrderViewModel
                    val failState = ErrorState(Exception(""))
                    purchase.verifyStateflow.value = failState
                }
            }

            6 -> {
                val nextState = value as ConfigState
                (target as FlowUtils).handleState(extra as StateHolder, nextState)
            }

            7 -> {
                val loadEvent = value as LoadEvent
                if (Log.isLoggable("Paging", 2)) {
                    val message = "Collected ${loadEvent}"
                }
                target as PagingContext
                val job = target.context
                // Each load event is handled by CollectLambda inside target.context, and emit
                // waits for that to finish before the next event is taken.
                val lambda = CollectLambda(loadEvent, target, extra as CollectConsumer, null)
                withContext(job, lambda)
            }

            8 -> {
                val event = value as UiEvent2
                target as VoiceViewModel
                // RecordEvent starts a new player, StopEvent and PlayEvent both stop the active
                // player if there is one, and any other event goes to eventHandler with the scope
                // from extra.
                if (event is RecordEvent) {
                    // The factory is built from hostView on the first record event and then
                    // reused.
                    var factory = target.playerFactory
                    if (factory == null) {
                        factory = PlayerFactoryHolder.create(target.hostView)
                        target.playerFactory = factory
                    }
                    val player = factory.obtain(target)
                    player.start(
                        event,
                        target.bounded,
                        target.size,
                        target.radius,
                        target.colorState.value.value,
                        target.alphaState.value.alpha,
                        target.onInvalidate
                    )
                    // The player starts with the current size, radius, color and alpha values
                    // before it is published as activePlayer.
                    target.activePlayer.value = player
                } else if (event is StopEvent) {
                    (target.activePlayer.value)?.stop()
                } else if (event is PlayEvent) {
                    (target.activePlayer.value)?.stop()
                } else {
                    target.eventHandler.handle(event, extra as CoroutineScope)
                }
            }

            9 -> {
                val uiEvent = value as UiEvent2
                target as ChatViewModel
                if (uiEvent is ChatEvent) {
                    // ChatEvents that arrive before ready is set are queued in pendingEvents; this
                    // branch never drains that queue.
                    if (target.ready) target.handleChatEvent(uiEvent)
                    else target.pendingEvents.add(uiEvent)
                } else {
                    // The dispatcher is created once. LinkifyUtil.refresh runs only on that first
                    // creation and runs before the dispatcher is stored.
                    val mediator = target.dispatcher ?: EventDispatcher(
                        target.config,
                        target.enabled
                    ).also {
                        LinkifyUtil.refresh(target)
                        target.dispatcher = it
                    }
                    mediator.handle(uiEvent, extra as CoroutineScope)
                }
            }

            10 -> {
                val state = value as UiState<*>
                val viewModel = extra as SavedMusicViewModel
                val context = target as Context
                when {
                    state is SuccessState<*> -> {
                        // A success whose payload is not a SavedMusicResponse shows nothing and
                        // does not reset the delete state.
                        val response = state.payload as? SavedMusicResponse
                        response?.let {
                            Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                            viewModel.resetDeleteFavoriteState()
                        }
                    }

                    state is ErrorState -> {
                        // An error shows a fixed message and also resets the state; Loading and
                        // other states are ignored.
                        Toast.makeText(context, "Error removing favorite", Toast.LENGTH_SHORT)
                            .show()
                        viewModel.resetDeleteFavoriteState()
                    }
                }
            }

            11 -> {
                val newOffset = (value as OffsetUtils).packedValue
                target as SavedState
                val currentOffset = (target.current() as OffsetUtils).packedValue

                // The update is deferred to DelayedFlowCoroutine in extra's scope only when both
                // offsets are valid and their leading values differ, and emit returns without
                // waiting for it. In every other case, including an invalid offset, the new offset
                // is applied at once.
                if (
                    IntStateFactory.isValid(currentOffset) &&
                    IntStateFactory.isValid(newOffset) &&
                    OffsetUtils.leadingValue(currentOffset) != OffsetUtils.leadingValue(newOffset)
                ) {
                    (extra as CoroutineScope).launch(
                        block = DelayedFlowCoroutine(target, newOffset, null)
                    )
                } else {
                    target.update(OffsetUtils(newOffset))
                }
            }

            12 -> {
                val infoState = value as ProfileRepositoryHolder
                // The value stored under textKey, which may be null, is wrapped in TextPayload and
                // forwarded to the collector in target.
                val storedText = infoState.get(PreferenceKeys.textKey) as String?
                (target as FlowCollector2).emit(TextPayload(storedText))
            }

            13 -> {
                // toInt truncates, so 1.9 becomes 1 and 0.5 becomes 0, which startOnce ignores.
                val attempt = (value as Number).toInt()
                startOnce(attempt)
            }

            else -> {
                val fragment = target as VoiceResultFragment
                val state = value as UiState<*>
                when {
                    state is Loading -> {
                        fragment.startLoadingAnimation()
                        fragment.disableBackNavigation()
                        // isToastShown is cleared on both loading and error.
                        fragment.isToastShown = false
                    }

                    state is SuccessState<*> -> {
                        val voiceData = (state.payload as? RetrieveVoiceResponse)?.data
                        // A success with null data or an empty or null URL leaves the fragment
                        // unchanged.
                        if (voiceData != null && !voiceData.voiceCloningUrl.isNullOrEmpty()) {
                            fragment.generatedAudioUrl = voiceData.voiceCloningUrl
                            fragment.item = voiceData
                            // The media player is prepared before the delayed action is launched;
                            // launch returns at once, so emit does not wait for that action.
                            fragment.prepareMediaPlayer()
                            (extra as CoroutineScope).launch(
                                block = VoiceResultDelayedAction(fragment, null)
                            )
                        }
                    }

                    state is ErrorState -> {
                        val errorCode = state.error.message
                        // The error message is compared as text. "415" and "503" each get their
                        // own message, only "503" passes false, and any other message, including
                        // null, falls to else.
                        when (errorCode) {
                            "415" -> fragment.failedVoiceUi(
                                true,
                                "\u0635\u062f\u0627\u06cc \u0636\u0628\u0637 \u0634\u062f\u0647\u200c \u0642\u0627\u0628\u0644 \u062a\u0634\u062e\u06cc\u0635 \u0646\u0628\u0648\u062f"
                            )

                            "503" -> fragment.failedVoiceUi(
                                false,
                                "\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u062f\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u0648 \u0627\u0646\u0631\u0698\u06cc \u0627\u0632\u062a \u06a9\u0645 \u0646\u0634\u062f."
                            )

                            else -> fragment.failedVoiceUi(
                                true,
                                "\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u062f\u0627 \u0628\u0627 \u062e\u0637\u0627 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u0648 \u0627\u0646\u0631\u0698\u06cc \u0627\u0632\u062a \u06a9\u0645 \u0646\u0634\u062f."
                            )
                        }
                        // Back navigation is re-enabled after every error, whichever message was
                        // shown.
                        fragment.enableBackNavigation()
                        fragment.isToastShown = false
                    }
                }
            }
        }
    }

    /**
     * Emits RetryStart.START to extra only when i > 0 and the flag is still false. The flag is set
     * before the emit, so a re-entrant or later call skips it. For example, attempt 0 does
     * nothing, attempt 1 emits, and attempt 2 then finds the flag true.
     */
    suspend fun startOnce(i: Int) {
        if (i > 0) {
            val f = target as Flag
            if (!f.value) {
                f.value = true
                val s = RetryStart.START
                (extra as FlowCollector2).emit(s)
            }
        }
    }
}
