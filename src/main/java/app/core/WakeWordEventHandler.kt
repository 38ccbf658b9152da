/*
 * Routes flow emissions to updates of a WakeWordBottomSheetFragment, choosing the update by the
 * kind fixed at construction, so each instance serves one stream. Kinds 0 to 3 take UiState
 * values: chat events, chat history, location and feedback. Kind 4 takes partial speech text, kind
 * 5 a listening flag, and any other kind an ASR-finished flag. Chat events keep the adapter's
 * newest-first list, delivery states and TTS voice queue in step.
 */
package app.core

import android.os.Bundle
import com.ixnevia.zigap.model.attach_chat_id.ResponseChatId
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.model.dialog_charge.ResponseCharge
import com.ixnevia.zigap.model.featureflags.FeatureFlagManager
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.servertime.ResponseServerTime
import com.ixnevia.zigap.ui.charge.ChargeDialogFragment
import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Date

class WakeWordEventHandler(
    private val fragment: WakeWordBottomSheetFragment,
    private val kind: Int
) : FlowCollector2 {

    /**
     * The value is cast to the type its kind expects, so a mismatched emission throws
     * ClassCastException. Non-success states are ignored, except that kind 1 still clears
     * hasHistory.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleChatEvent(value as UiState<*>)
            1 -> {
                val result = value as UiState<*>
                val f = fragment
                f.hasHistory = false
                if (result is SuccessState<*>) {
                    val dataRaw = result.data
                    // The new list is accepted only if it is non-empty and its first element is a
                    // Chat; otherwise the previous chatHistory is kept.
                    val tempChatHistory: ArrayList<Chat>? =
                        if (dataRaw is ArrayList<*> && dataRaw.isNotEmpty()) {
                            if (dataRaw[0] is Chat) dataRaw as ArrayList<Chat> else null
                        } else null
                    if (tempChatHistory != null) f.chatHistory = tempChatHistory

                    f.chatHistory?.let { history ->
                        if (history.size > 0) {
                            f.hasHistory = true
                            val lastChat = history.lastOrNull()
                            // A clear-context marker is added unless the latest chat already is
                            // one, and only after delayClearContext ms have passed. For example,
                            // with clearContextTime 10,000 and a delay of 5,000, it fires once the
                            // clock reaches 15,000.
                            if (lastChat?.type != "clearcontext" &&
                                f.clearContextTime + f.delayClearContext <= Date().time
                            ) {
                                f.clearContextTime = Date().time
                                f.setClearContext()
                            }
                        }
                    }
                }
            }
            2 -> {
                val result = value as UiState<*>
                if (result is SuccessState<*>) {
                    fragment.handleUserLocation()
                }
            }
            3 -> {
                val result = value as UiState<*>
                if (result is SuccessState<*>) {
                    val callback = result.data
                    // The dialog opens only when the feedback detail reports more items; a null
                    // hasMore counts as false.
                    if (callback is FeedbackDetail && callback.hasMore == true) {
                        FeedbackFragment().show(
                            fragment.childFragmentManager,
                            "feedback_dialog",
                            FeedbackDialogCallback(result, 3, fragment)
                        )
                    }
                }
            }
            4 -> {
                var whole = value as String
                val f = fragment
                // Text is applied only while ASR is listening. Any non-blank finalText is put in
                // front with a space, so "call" plus "mom" gives "call mom", and the cursor moves
                // to the end.
                if (f.viewModel.isAsrListening().value == true) {
                    if (!StringUtils.isBlank(f.finalText)) {
                        whole = f.finalText + " " + whole
                    }
                    f.binding.messageInput.setText(whole)
                    f.binding.messageInput.setSelection(whole.length)
                }
            }
            5 -> {
                val listening = value as Boolean
                val f = fragment
                // Listening plays the animation and scales it to 1.5x over 200 ms; stopping
                // cancels it, rewinds it to progress zero and scales it back.
                if (listening) {
                    f.binding.voiceAnimation.playAnimation()
                    f.binding.voiceAnimation.animate()
                        .scaleX(1.5f)
                        .scaleY(1.5f)
                        .setDuration(200L)
                        .start()
                } else {
                    f.binding.voiceAnimation.cancelAnimation()
                    f.binding.voiceAnimation.setProgress(0f)
                    f.binding.voiceAnimation.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(200L)
                        .start()
                }
            }
            else -> {
                // Only a true flag acts. With auto-send on, the send button is clicked in code and
                // a wake_word_request event is logged.
                val finished = value as Boolean
                if (finished) {
                    val f = fragment
                    f.handleAsrFinished()
                    if (AppPreferences.getCheckAutoSend() == true) {
                        f.binding.sendButton.performClick()
                        FirebaseHolder.firebaseAnalytics?.logEvent("wake_word_request", null)
                    }
                }
            }
        }
    }

    /**
     * Acts on the payload of a successful state. A Chat is merged into the adapter and may feed
     * TTS. A String marks that request as sent, and a ResponseChatId swaps a client id for the
     * server id. A ResponseServerTime restamps server chats, and a ResponseCharge opens the charge
     * dialog.
     */
    suspend fun handleChatEvent(result: UiState<*>?) {
        if (result !is SuccessState<*>) return
        val data = result.data
        val f = fragment

        when (data) {
            is Chat -> {
                val chat = data
                // During regeneration, user-side chats are dropped, so only assistant output
                // updates the list.
                if (!chat.isAssistant && f.isRegenerating) return

                // An assistant chat confirms delivery of its request. An unfinished chunk restarts
                // the typing timer; the final one ends regeneration, hides typing and re-enables
                // autoplay.
                if (chat.isAssistant) {
                    chat.clientRequestId?.let {
                        f.wakeWordAdapter.updateDeliverType(it, DeliverType.DELIVER)
                    }
                    if (chat.finished) {
                        f.isRegenerating = false
                        f.showIsTyping(false)
                        f.wakeWordAdapter.autoPlay = true
                    } else {
                        f.typingTimer?.cancel()
                        f.setTimeForTypingTimer()
                        f.typingTimer?.start()
                    }

                    // Only a response with exactly one contact passes its phone number to
                    // callContactIfPermitted, after a one-second suspend.
                    if (!chat.isError && chat.responseType == "Contact") {
                        chat.contacts?.takeIf { it.isNotEmpty() }?.let { contacts ->
                            if (contacts.size == 1) {
                                contacts[0]?.let { contact ->
                                    delay(1000L)
                                    contact.phoneNumber?.let(f::callContactIfPermitted)
                                }
                            }
                        }
                    }
                } else {
                    chat.deliverType = DeliverType.SENT
                    f.showIsTyping(true)
                    f.wakeWordAdapter.autoPlay = false
                }

                val adapter = f.wakeWordAdapter
                val adapterChats = adapter.chats
                // Matching is by id; if ids repeat, the last match becomes the replacement index.
                var isAdd = true
                var index = 0

                adapterChats.forEachIndexed { i, adapterChat ->
                    if (chat.id == adapterChat.id) {
                        isAdd = false
                        index = i
                    }
                }

                if (isAdd) {
                    if (!chat.isAssistant) {
                        // Refresh the first item that is neither an assistant reply nor the typing indicator
                        var insertPosition = 0
                        run {
                            adapterChats.forEach {
                                if (it.isAssistant || it.id == "TYPING_INDICATOR_ID") {
                                    insertPosition++
                                } else {
                                    return@run
                                }
                            }
                        }
                        // If every item is an assistant reply or the typing indicator,
                        // insertPosition equals the size and no refresh is sent. For example,
                        // [assistant, typing, user] gives 2.
                        if (insertPosition != adapterChats.size) {
                            adapter.notifyItemChanged(insertPosition)
                        }
                    }
                    // New chats go to the head, so the old head is refreshed and the whole range
                    // is rebound, because every index shifts by one.
                    if (adapterChats.isNotEmpty()) {
                        adapter.notifyItemChanged(0)
                    }
                    adapterChats.add(0, chat)
                    adapter.notifyItemInserted(0)
                    adapter.notifyItemRangeChanged(0, adapterChats.size)
                } else {
                    adapterChats[index] = chat
                    adapter.notifyItemChanged(index)
                }

                // TTS runs only for server chats that are not related-question suggestions, with
                // playback not stopped, a non-null id, user auto-play on and the tts_menu_enabled
                // flag on.
                if (chat.responseType != "RELATED_QUESTION" &&
                    chat.type == "server" &&
                    !adapter.isMessageStopped &&
                    chat.id != null &&
                    AppGlobals.userSetting?.ttsAutoPlay == true &&
                    FeatureFlagManager.featureEnabledForThisVersion(
                        "tts_menu_enabled", true
                    )
                ) {
                    val chatId = chat.id.toString()
                    // A new chat id resets the voice state and pauses any download or playback,
                    // marking it pending. Later chunks of the same chat skip this and only extend
                    // its queue.
                    if (chatId != adapter.lastId) {
                        VoicePlayer.release()
                        adapter.waitingForVoice = false
                        adapter.paused = false
                        adapter.pendingChatId = chatId
                        adapter.playedOrders.clear()
                        adapter.lastId = chatId
                        if (adapter.playerViewModel2.loadingState.value == true) {
                            adapter.playerViewModel2.pause()
                            adapter.pendingDownload = true
                        }
                        if (PlayerHolder.isPlaying()) {
                            PlayerHolder.pausePlayback()
                            adapter.pendingExport = true
                        }
                    }
                    val voices = adapter.voicesByChatId.getOrPut(chatId) { ArrayList() }
                    // Queue only voice parts whose order is not queued yet
                    chat.voices?.forEach { voice ->
                        if (voice.order != null && voice.order !in voices.mapNotNull { it.order }) {
                            voices.add(voice)
                        }
                    }
                    // Playback starts only if something is queued and the adapter is neither
                    // waiting on a voice nor paused, so later chunks don't restart it.
                    if (voices.isNotEmpty() && !adapter.waitingForVoice && !adapter.paused) {
                        adapter.playNextVoice()
                    }
                }

                if (isAdd) {
                    f.binding.chatList.scrollToPosition(0)
                }
            }
            is String -> {
                if (data.isNotEmpty()) {
                    f.wakeWordAdapter.updateDeliverType(data, DeliverType.SENT)
                }
            }
            is ResponseChatId -> {
                val adapter = f.wakeWordAdapter
                for (i in adapter.chats.indices) {
                    val chat = adapter.chats[i]
                    // Looks for the chat whose id equals the request id, then stores the request
                    // id and takes the server chat id. Only the first match changes.
                    if (data.requestId == chat.id) {
                        chat.clientRequestId = data.requestId
                        chat.id = data.chatId
                        adapter.notifyItemChanged(i)
                        break
                    }
                }
            }
            is ResponseServerTime -> {
                val adapter = f.wakeWordAdapter
                // A millis of -1 skips the update. Otherwise every chat of type server, matched
                // ignoring case, gets the same time, and the list is rebound on the main thread.
                CoroutineScope(Dispatchers.Main).launch {
                    if (data.millis != -1L) {
                        adapter.chats.forEach { chat ->
                            if (chat.type.equals("server", ignoreCase = true)) {
                                chat.time = data.millis
                            }
                        }
                        adapter.notifyItemRangeChanged(0, adapter.chats.size)
                    }
                }
            }
            is ResponseCharge -> {
                val bundle = Bundle()
                bundle.putString("txt", data.txt)
                bundle.putString("btn", data.btn)
                val dialog = ChargeDialogFragment()
                dialog.arguments = bundle
                dialog.show(f.childFragmentManager, "dialogCharge")
            }
        }
    }
}
