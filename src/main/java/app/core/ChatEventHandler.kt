/*
 * Handles values collected from flows for a card-to-card chat screen, choosing the handling by the
 * kind fixed at construction: 0 drives chat history and live replies, 1 the feedback dialog, 2 the
 * auto text-to-speech toggle and send button, and any other kind the mic animation. For kind 0,
 * history lists are filtered against the adapter's rows and added while keeping the scroll
 * position. Streamed replies either update a matching row in place or insert a new one. Finished
 * replies hide the typing indicator, scroll to the newest row and may request the reply's next
 * message type once per reply id.
 */
package app.core

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.FinanceChatResponse
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.sse.response.request.SseMessageSent
import com.ixnevia.zigap.model.tts.ResponseTTS
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import io.sentry.android.core.r

/**
 * Keeps no state beyond its two constructor values: rows live in the fragment's adapter and the
 * once-only reply ids in fragment.triggeredNextSteps, so handlers built for the same fragment
 * share both.
 */
class ChatEventHandler(
    val fragment: CardToCardFragment,
    val kind: Int
) : FlowCollector2 {

    /**
     * Kinds 0, 1 and 2 cast the value to UiState<*> and any other kind casts it to Boolean, so a
     * value of another type throws ClassCastException instead of being skipped; every branch
     * changes views, so emit has to run on the main thread.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as UiState<*>
                when (state) {
                    is Loading -> {
                        // A load over an empty list, or one holding only the typing row, shows the
                        // loading overlay; once real rows exist only the typing indicator appears,
                        // so the conversation stays visible.
                        if (fragment.chatAdapter.isEmptyOrTypingOnly()) {
                            fragment.binding.loadingOverlay.visibility = View.VISIBLE
                            fragment.updateEmptyStateVisibility(true)
                        } else {
                            fragment.showIsTyping(true)
                        }
                    }

                    is SuccessState<*> -> {
                        fragment.binding.loadingOverlay.visibility = View.GONE
                        when (val payload = state.payload) {
                            is List<*> -> {
                                // Drops only assistant rows of response type "Text" whose text is
                                // null or blank; user rows and assistant rows of other types pass
                                // even when empty.
                                val listChats =
                                    payload.filterIsInstance<Chat>()
                                        .filter { !it.isAssistant || it.responseType != "Text" || !it.text.isNullOrBlank() }

                                if (listChats.isNotEmpty()) {
                                    // A new row is kept only if no adapter row matches it by equal
                                    // ids, equal client request ids, an id on one side equal to
                                    // the client request id on the other, or two user rows with
                                    // the same trimmed text. For example, an existing user row
                                    // with clientRequestId "r7" and a history row with id "r7"
                                    // count as one message, so the history copy is dropped. Two
                                    // user rows with null text on both sides also match, since
                                    // null equals null.
                                    val filtered =
                                        listChats.filter { newChat ->
                                            fragment.chatAdapter.chats.none { existing ->
                                                (existing.id != null && existing.id == newChat.id) ||
                                                        (existing.clientRequestId != null && newChat.clientRequestId != null && existing.clientRequestId == newChat.clientRequestId) ||
                                                        (existing.id != null && newChat.clientRequestId != null && existing.id == newChat.clientRequestId) ||
                                                        (existing.clientRequestId != null && newChat.id != null && existing.clientRequestId == newChat.id) ||
                                                        (!existing.isAssistant && !newChat.isAssistant &&
                                                                existing.text?.trim() == newChat.text?.trim())
                                            }
                                        }.sortedBy { it.time } // the chats in time order

                                    if (filtered.isNotEmpty()) {
                                        val lm =
                                            fragment.binding.chatList.layoutManager as LinearLayoutManager

                                        // With rows already shown, the first visible position and
                                        // its top offset in pixels are read before the insert so
                                        // that the same row can be restored afterwards.
                                        if (fragment.chatAdapter.itemCount > 0) {
                                            val firstVisible =
                                                lm.findFirstVisibleItemPosition()
                                            val offset =
                                                lm.findViewByPosition(firstVisible)?.top ?: 0

                                            fragment.chatAdapter.prependChats(
                                                filtered
                                            )

                                            // Shifts the target by the number of inserted rows:
                                            // with firstVisible 3 and 5 new rows the list scrolls
                                            // to position 8 at the old offset, so the rows being
                                            // read don't jump.
                                            lm.scrollToPositionWithOffset(
                                                firstVisible + filtered.size,
                                                offset
                                            )
                                        } else {
                                            // An empty list means a first page: rows are loaded
                                            // fresh and the list jumps to its last position, which
                                            // after the time sort holds the newest row.
                                            fragment.chatAdapter.clearChats()
                                            fragment.chatAdapter.addChats(
                                                filtered
                                            )
                                            fragment.binding.chatList.scrollToPosition(
                                                fragment.chatAdapter.itemCount - 1
                                            )
                                        }

                                    }
                                }
                                // Both refreshes run after every list payload, even when filtering
                                // left nothing to add.
                                fragment.updateEmptyStateVisibility()
                                fragment.updateInputState()
                            }

                            is Pair<*, *> -> {
                                // A Pair carries a streamed reply and whether it is complete;
                                // pairs with other contents are ignored without error.
                                val (response, isFinished) = payload
                                if (response is FinanceChatResponse &&
                                    isFinished is Boolean
                                ) {
                                    // The flags are set on the new model so an inserted row is
                                    // live and finished exactly as the stream says, whatever
                                    // toUiChatModel filled in.
                                    val uiChat = fragment.toUiChatModel(response, isFinished)
                                    uiChat.isLiveMessage = true
                                    uiChat.finished = isFinished
                                    // Matching by id or client request id means a row whose id is
                                    // still null but whose client request id matches is updated
                                    // instead of duplicated; findLast picks the newest of several
                                    // matches.
                                    val existingChat =
                                        fragment.chatAdapter.chats.findLast { (it.id != null && it.id == uiChat.id) || (it.clientRequestId != null && it.clientRequestId == uiChat.clientRequestId) }

                                    if (existingChat != null) {
                                        existingChat.isLiveMessage = true
                                        // A chunk with blank text keeps the text already shown,
                                        // while finished, voices and payMessage are always taken
                                        // from the latest chunk.
                                        if (uiChat.text?.isNotBlank() == true) {
                                            existingChat.text = uiChat.text
                                        }
                                        existingChat.finished = uiChat.finished
                                        existingChat.voices = uiChat.voices
                                        existingChat.payMessage = uiChat.payMessage

                                        // Only the changed row is redrawn; the -1 check skips the
                                        // redraw if indexOf finds no equal row.
                                        val idx =
                                            fragment.chatAdapter.chats.indexOf(
                                                existingChat
                                            )
                                        if (idx != -1) {
                                            fragment.chatAdapter.notifyItemChanged(idx)
                                        }
                                        fragment.updateInputState()
                                    } else {
                                        fragment.chatAdapter.insertChat(uiChat)
                                        fragment.updateEmptyStateVisibility()
                                        fragment.updateInputState()
                                    }

                                    if (isFinished) {
                                        fragment.showIsTyping(false)
                                        // The scroll is queued on the view so it runs after this
                                        // emit returns rather than before the list has taken in
                                        // the change; lastPos is -1 on an empty adapter and skips
                                        // it.
                                        fragment.binding.chatList.post {
                                            val lastPos =
                                                fragment.chatAdapter.itemCount - 1
                                            if (lastPos >= 0) fragment.binding.chatList.scrollToPosition(
                                                lastPos
                                            )
                                        }
                                        // The next step is requested at most once per reply id;
                                        // the key is the id as a string, so a null id becomes
                                        // "null" and all replies without an id share one entry.
                                        if (response.nextMessageType != null && !fragment.triggeredNextSteps.contains(
                                                "${response.id}"
                                            )
                                        ) {
                                            fragment.triggeredNextSteps.add(
                                                "${response.id}"
                                            )
                                            fragment.cardViewModel.sendPayMessage(
                                                fragment.viewModel.getCurrentSessionId(),
                                                response.nextMessageType.toString()
                                            )
                                        }
                                    } else {
                                        // While chunks keep coming, the typing indicator stays on
                                        // and the list follows the growing reply to the bottom.
                                        fragment.showIsTyping(true)
                                        fragment.binding.chatList.post {
                                            val last =
                                                fragment.chatAdapter.itemCount - 1
                                            if (last >= 0) fragment.binding.chatList.scrollToPosition(
                                                last
                                            )
                                        }
                                    }
                                }
                            }


                            is FinanceChatResponse -> {
                                // Passes true to toUiChatModel but, unlike the Pair branch, does
                                // not overwrite finished afterwards, so the finished check below
                                // reads whatever toUiChatModel set.
                                val uiChat = fragment.toUiChatModel(payload, true)
                                uiChat.isLiveMessage = true

                                // Pay message type 5 runs checkSmsPermission before the row is
                                // merged or inserted.
                                if (payload.payMessageType == 5) fragment.checkSmsPermission()

                                val existingChat =
                                    fragment.chatAdapter.chats.findLast { (it.id != null && it.id == uiChat.id) || (it.clientRequestId != null && it.clientRequestId == uiChat.clientRequestId) }

                                if (existingChat != null) {
                                    existingChat.isLiveMessage = true
                                    if (uiChat.text?.isNotBlank() == true) {
                                        existingChat.text = uiChat.text
                                    }
                                    existingChat.finished = uiChat.finished
                                    existingChat.voices = uiChat.voices
                                    existingChat.payMessage = uiChat.payMessage

                                    val idx =
                                        fragment.chatAdapter.chats.indexOf(
                                            existingChat
                                        )
                                    if (idx != -1) {
                                        fragment.chatAdapter.notifyItemChanged(idx)
                                    }
                                    fragment.updateInputState()
                                } else {
                                    fragment.chatAdapter.insertChat(uiChat)
                                    fragment.updateEmptyStateVisibility()

                                    fragment.updateInputState()
                                }

                                if (uiChat.finished == true) {
                                    fragment.showIsTyping(false)
                                    fragment.binding.chatList.post {
                                        val lastPos =
                                            fragment.chatAdapter.itemCount - 1
                                        if (lastPos >= 0) fragment.binding.chatList.scrollToPosition(
                                            lastPos
                                        )
                                    }
                                    if (payload.nextMessageType != null && !fragment.triggeredNextSteps.contains(
                                            "${payload.id}"
                                        )
                                    ) {
                                        fragment.triggeredNextSteps.add(
                                            "${payload.id}"
                                        )
                                        fragment.cardViewModel.sendPayMessage(
                                            fragment.viewModel.getCurrentSessionId(),
                                            payload.nextMessageType.toString()
                                        )
                                    }
                                } else {
                                    // An unfinished reply here only scrolls; unlike the Pair
                                    // branch it does not turn the typing indicator on.
                                    fragment.binding.chatList.post {
                                        val last =
                                            fragment.chatAdapter.itemCount - 1
                                        if (last >= 0) fragment.binding.chatList.scrollToPosition(
                                            last
                                        )
                                    }
                                }
                            }

                            is Chat -> {
                                // Either clear marker empties the adapter and ends handling of
                                // this value at once, so the marker itself is never shown.
                                if (payload.type == "clearcontext" || payload.responseType == "CLEAR_CONTEXT") {
                                    fragment.chatAdapter.clearChats()
                                    fragment.updateEmptyStateVisibility()
                                    fragment.showIsTyping(false)
                                    return
                                }

                                // An id of "DONE" ends a stream: it only hides the typing
                                // indicator and adds no row.
                                if (payload.id == "DONE") {
                                    fragment.showIsTyping(false)
                                    return
                                } else {
                                    // User rows (isAssistant false) only get the live flag here
                                    // and are neither inserted nor updated.
                                    payload.isLiveMessage = true
                                    if (payload.isAssistant) {
                                        // A code row (a wrong code asked again) shows the code field, as pay message type 5 does.
                                        if (payload.responseType == "FINANCE_TYPE_5") fragment.checkSmsPermission()
                                        // This branch matches by id alone and overwrites text and
                                        // finished even when the new text is blank; a payload with
                                        // a null id matches the newest row whose id is also null.
                                        val existingChat =
                                            fragment.chatAdapter.chats.findLast { it.id == payload.id }
                                        if (existingChat != null) {
                                            existingChat.isLiveMessage = true
                                            existingChat.text =
                                                payload.text
                                            existingChat.finished =
                                                payload.finished
                                            val idx =
                                                fragment.chatAdapter.chats.indexOf(
                                                    existingChat
                                                )
                                            if (idx != -1) {
                                                fragment.chatAdapter.notifyItemChanged(idx)
                                            }
                                        } else {
                                            fragment.chatAdapter.insertChat(
                                                payload
                                            )
                                        }
                                        fragment.binding.chatList.post {
                                            val last =
                                                fragment.chatAdapter.itemCount - 1
                                            // Scrolls only if both itemCount and the chats list
                                            // are non-empty when the queued block runs.
                                            if (last >= 0 && fragment.chatAdapter.chats.isNotEmpty()) {
                                                fragment.binding.chatList.scrollToPosition(
                                                    last
                                                )
                                            }
                                        }
                                        if (payload.finished) fragment.showIsTyping(false)
                                    }
                                }
                            }

                            is SseMessageSent -> {
                            }
                        }
                    }

                    is ErrorState -> {
                        // An error clears the overlay and typing indicator and re-checks the empty
                        // state but leaves the input state as it was, whereas idle below also
                        // refreshes the input state.
                        fragment.binding.loadingOverlay.visibility = View.GONE
                        fragment.showIsTyping(false)
                        fragment.updateEmptyStateVisibility()
                    }

                    is ContactIdle -> {
                        fragment.binding.loadingOverlay.visibility = View.GONE
                        fragment.showIsTyping(false)
                        fragment.updateEmptyStateVisibility()
                        fragment.updateInputState()
                    }
                }
            }

            // Kind 1 handles feedback; states other than success and error are ignored.
            1 -> {
                val state = value as UiState<*>
                when (state) {
                    is SuccessState<*> -> {
                        if (state.payload is FeedbackDetail) {
                            // Opens only when hasMore is true (null counts as false), and the tag
                            // lookup keeps a repeated emission from stacking a second dialog while
                            // one is attached.
                            if (state.payload.hasMore == true && fragment.childFragmentManager.findFragmentByTag(
                                    "FeedbackDialog"
                                ) == null
                            ) {
                                val dialog = FeedbackFragment()
                                // The trailing block submits the same feedback detail with the
                                // session id read when the block runs, not when the dialog was
                                // created.
                                dialog.show(
                                    fragment.childFragmentManager,
                                    "FeedbackDialog"
                                ) {
                                    fragment.viewModel.submitFeedback(
                                        state.payload,
                                        fragment.viewModel.getCurrentSessionId()
                                    )
                                }
                            }
                        }
                    }

                    is ErrorState -> r.c(
                        "C2C_Feedback",
                        "Failed API Error: ${state.error.message}"
                    )

                    else -> Unit
                }
            }

            // Kind 2 follows the auto-play setting: success applies the returned value, loading
            // disables the send button, and error or idle enables it again.
            2 -> {
                val state = value as UiState<*>
                when (state) {
                    is SuccessState<*> -> {
                        if (state.payload is ResponseTTS) {
                            // A null value leaves the icon, the global setting and playback
                            // untouched; the ?. below skips the global write when userSetting is
                            // null.
                            val isAuto = state.payload.value
                            if (isAuto != null) {
                                fragment.updateAutoTtsIcon(isAuto)
                                AppGlobals.userSetting?.ttsAutoPlay = isAuto
                                // Turning auto-play off stops what is playing; turning it on
                                // resumes the last assistant voice at once.
                                if (!isAuto) {
                                    fragment.chatAdapter.stopVoicePlayback()
                                } else {
                                    fragment.chatAdapter.resumeLastAssistantVoice()
                                }
                            }
                        }
                    }

                    is Loading -> fragment.binding.sendButton.isEnabled = false
                    is ErrorState, is ContactIdle -> fragment.binding.sendButton.isEnabled =
                        true
                }
            }

            else -> {
                // Any kind other than 0, 1 or 2 is read as the mic stream, whose Boolean drives
                // the animation.
                fragment.updateMicAnimation(value as Boolean)
            }
        }
    }
}
