/*
 * Turns values from many flows into UI changes on one ChatFragment. The constructor's mode number
 * picks which branch of emit handles each value. emit casts the untyped value to what that mode
 * expects: a UiState, Boolean, String, List, or a Pair of a URI string and a UiState. It then
 * handles the value inline or passes it to a private handle method. Modes 0 and 3 merge live and
 * loaded chats into the adapter's list, keeping rows unique by id, requestId, clientRequestId and
 * text. Other modes drive history deletion, sharing, suggestions, location, feedback, contacts
 * permission, speech input, TTS, bookmarks and uploads. Every branch reads and writes the
 * fragment's adapter, binding, view models and flags such as isRegenerating directly.
 */
package app.core

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.attach_chat_id.ResponseChatId
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.model.chat.SessionFile
import com.ixnevia.zigap.model.deletehistory.ResponseDeleteHistory
import com.ixnevia.zigap.model.dialog_charge.ResponseCharge
import com.ixnevia.zigap.model.feedback.response.FeedbackDetail
import com.ixnevia.zigap.model.filesearch.UploadState
import com.ixnevia.zigap.model.servertime.ResponseServerTime
import com.ixnevia.zigap.model.share.ResponseShare
import com.ixnevia.zigap.model.sse.response.request.SseMessageSent
import com.ixnevia.zigap.model.tts.ResponseTTS
import com.ixnevia.zigap.ui.charge.ChargeDialogFragment
import com.ixnevia.zigap.ui.feedback.FeedbackFragment
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import io.sentry.android.core.r
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds one fragment and one fixed mode for its whole life. Modes 0 to 14 each have their own
 * branch in emit, and any other mode falls to a final branch that expects a Boolean.
 */
class ChatEventHandler2(val fragment: ChatFragment, val mode: Int) : FlowCollector2 {

    /** The chat flow's collector (mode 0), as ChatStateCollector2 builds it. */
    constructor(fragment: ChatFragment) : this(fragment, 0)

    /**
     * Handles mode 3, where the value is a UiState carrying a list of loaded chats. Rows already
     * in the adapter are kept, and only chats not already present are added, either ahead of the
     * current rows or as the first load.
     */
    private fun handleChatUpdates(state: Any?) {
        val b = fragment
        val uiState = state as UiState<*>
        when (uiState) {
            is Loading -> {
                // The spinner and list reset only apply while the adapter is empty, so loading
                // more history over a populated list leaves the visible rows untouched.
                if (b.chatAdapter.itemCount == 0) {
                    b.binding.progressBar.visibility = View.VISIBLE
                    b.binding.emptyStateLayout.visibility = View.GONE
                    b.binding.chatRecyclerView.visibility = View.VISIBLE
                    b.binding.backgroundImage.setImageResource(0)
                }
            }
            is SuccessState -> {
                b.binding.progressBar.visibility = View.GONE
                
                // The input is enabled with the localized hint (from AppGlobals.languages, falling
                // back to the string resource) only when the session is not ready and chat is
                // available. Every other combination is left to checkMaintenanceMode.
                val isSessionReady = b.viewModel.isSessionReady().value
                val chatIsAvailable = b.chatIsAvailable
                if (!isSessionReady && chatIsAvailable) {
                    b.binding.chatInput.isEnabled = true
                    val textHint = (AppGlobals.languages["chat_text"])?.value ?: b.getText(R.string.chat_text)
                    b.binding.chatInput.hint = textHint
                } else {
                    b.checkMaintenanceMode()
                }

                val data = uiState.value
                if (data is List<*>) {
                    // Drops assistant chats of type Text that have null or blank text and no
                    // contacts, because they would render as empty rows. The next filter then
                    // keeps a chat only if no existing row shares its id, or shares a non-null
                    // requestId with the same assistant flag, or shares a non-null
                    // clientRequestId. A user row whose id equals a user chat's clientRequestId
                    // also counts as a match, as does a user row with non-null text equal after
                    // trimText and a time under 60000 ms apart.
                    val displayableChats = data.filterIsInstance<Chat>()
                        .filter { chat ->
                            !(chat.isAssistant && 
                                chat.responseType == "Text" &&
                                (chat.text?.isBlankText() ?: true) &&
                                chat.contacts.isNullOrEmpty())
                        }

                    // Dedupe based on multiple criteria to prevent duplication
                    val newChats = displayableChats.filter { newChat ->
                        !b.chatAdapter.chats.any { existing ->
                            existing.id == newChat.id ||
                            (existing.requestId != null && 
                             existing.requestId == newChat.requestId && 
                             existing.isAssistant == newChat.isAssistant) ||
                            (existing.clientRequestId != null && 
                             existing.clientRequestId == newChat.clientRequestId) ||
                            (existing.id == newChat.clientRequestId && 
                             !existing.isAssistant && !newChat.isAssistant) ||
                            // Text-based deduplication for user messages
                            (!existing.isAssistant && !newChat.isAssistant && 
                             existing.text != null &&
                            // Time-based deduplication (within 1 minute) for text messages
                            (!existing.isAssistant && !newChat.isAssistant && 
                             existing.text?.trimText()?.toString() == newChat.text?.trimText()?.toString() && 
                             kotlin.math.abs(existing.time - newChat.time) < 60000))
                        }
                    }

                    // Worked case for the text clause: an existing user chat "hi" at time 1000 and
                    // a new user chat "hi" at time 50000 differ by 49000, so the new one is
                    // dropped. At time 70000 the gap is 69000, and it is kept unless another
                    // criterion matches.
                    if (newChats.isNotEmpty()) {
                        // Sorting ascending by time keeps the block in chronological order,
                        // whatever order the list arrived in.
                        val sortedNewChats = newChats.sortedWith(compareBy { it.time })
                        
                        if (b.chatAdapter.itemCount > 0) {
                            // The first visible position and its top pixel offset are read before
                            // prepending. After N rows are inserted above, the same item sits at
                            // position plus N, so scrolling there with the old offset keeps the
                            // screen still. For example, first visible 3 with top -40 and 5 new
                            // chats gives a scroll to 8 with offset -40.
                            val layoutManager = b.binding.chatRecyclerView.layoutManager as LinearLayoutManager
                            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                            val offset = layoutManager.findViewByPosition(firstVisiblePosition)?.top ?: 0

                            b.chatAdapter.prependChats(sortedNewChats)

                            layoutManager.scrollToPositionWithOffset(
                                firstVisiblePosition + sortedNewChats.size,
                                offset
                            )
                        } else {
                            // First load: the adapter is cleared and loadingHistory turned off
                            // before adding. The list then jumps to the last index (itemCount - 1)
                            // so the newest chat is shown, and the empty state is swapped for the
                            // list and its controls.
                            b.chatAdapter.clearChats()
                            b.chatAdapter.loadingHistory = false
                            b.chatAdapter.addChats(sortedNewChats)
                            b.binding.chatRecyclerView.scrollToPosition(b.chatAdapter.itemCount - 1)
                            b.binding.emptyStateLayout.visibility = View.GONE
                            b.binding.chatRecyclerView.visibility = View.VISIBLE
                            b.binding.backgroundImage.setImageResource(0)
                            b.binding.autoTtsButton.visibility = View.VISIBLE
                            b.binding.actionsLayout.visibility = View.VISIBLE
                        }
                    }
                    // Runs for every list success, even when dedupe left nothing new.
                    b.updateChatVisibility()
                }
            }
            is ErrorState -> {
                // An error only resets the list when nothing is shown yet, so chats already on
                // screen survive a failed refresh.
                b.binding.progressBar.visibility = View.GONE
                if (b.chatAdapter.itemCount == 0) {
                    b.chatAdapter.clearChats()
                    b.updateChatVisibility()
                }
            }
            is ContactIdle -> {
                // ContactIdle is handled exactly like an error here: hide the spinner and reset
                // only an empty list.
                b.binding.progressBar.visibility = View.GONE
                if (b.chatAdapter.itemCount == 0) {
                    b.chatAdapter.clearChats()
                    b.updateChatVisibility()
                }
            }
        }
    }

    /**
     * Handles mode 10. A success carrying a ResponseTTS with a non-null value applies that value
     * in three places: the button icon, the global user setting and the adapter's auto play. A
     * null value changes nothing.
     */
    private fun handleTtsState(state: Any?) {
        val b = fragment
        val uiState = state as UiState<*>
        when (uiState) {
            is SuccessState -> {
                val tts = uiState.value
                if (tts is ResponseTTS) {
                    tts.value?.let { isEnabled ->
                        b.updateAutoTtsIcon(isEnabled)
                        AppGlobals.userSetting?.ttsAutoPlay = isEnabled
                        if (!isEnabled) {
                            b.chatAdapter.disableAutoPlay()
                        } else {
                            b.chatAdapter.enableAutoPlay()
                        }
                    }
                }
            }
            is Loading -> {
                // The button stays disabled while the request is loading and is enabled again on
                // an error or idle state.
                b.binding.autoTtsButton.isEnabled = false
            }
            is ErrorState, is ContactIdle -> {
                b.binding.autoTtsButton.isEnabled = true
            }
        }
    }

    /**
     * Handles mode 11. Success and error both clear processingBookmarkTrackId and hide the
     * spinner, then call resetDeleteFavoriteState. The error branch also shows a fixed toast
     * message.
     */
    private fun handleDeleteFavoriteState(state: Any?) {
        val b = fragment
        val uiState = state as UiState<*>
        when (uiState) {
            is SuccessState -> {
                b.processingBookmarkTrackId = null
                b.binding.progressBar.visibility = View.GONE
                b.savedMusicViewModel.resetDeleteFavoriteState()
            }
            is ErrorState -> {
                b.processingBookmarkTrackId = null
                b.binding.progressBar.visibility = View.GONE
                Toast.makeText(b.requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062d\u0630\u0641 \u0627\u0632 \u0644\u06cc\u0633\u062a \u0630\u062e\u06cc\u0631\u0647 \u0647\u0627", Toast.LENGTH_SHORT).show()
                b.savedMusicViewModel.resetDeleteFavoriteState()
            }
            is Loading -> {
                b.binding.progressBar.visibility = View.VISIBLE
            }
            is ContactIdle -> {}
        }
    }

    /**
     * Handles mode 12 the same way as deletion. On success it shows the bookmark snackbar, passing
     * true and the fragment's isBookmarkingPodcast flag. On error it shows a fixed toast, and both
     * paths end with resetFavoriteState.
     */
    private fun handleAddFavoriteState(state: Any?) {
        val b = fragment
        val uiState = state as UiState<*>
        when (uiState) {
            is SuccessState -> {
                b.processingBookmarkTrackId = null
                b.binding.progressBar.visibility = View.GONE
                b.showBookmarkSnackbar(true, b.isBookmarkingPodcast)
                b.savedMusicViewModel.resetFavoriteState()
            }
            is ErrorState -> {
                b.processingBookmarkTrackId = null
                b.binding.progressBar.visibility = View.GONE
                Toast.makeText(b.requireContext(), "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0636\u0627\u0641\u0647 \u06a9\u0631\u062f\u0646 \u0628\u0647 \u0644\u06cc\u0633\u062a \u0630\u062e\u06cc\u0631\u0647 \u0647\u0627", Toast.LENGTH_SHORT).show()
                b.savedMusicViewModel.resetFavoriteState()
            }
            is Loading -> {
                b.binding.progressBar.visibility = View.VISIBLE
            }
            is ContactIdle -> {}
        }
    }

    /**
     * Handles mode 14. The value is a nullable Pair of a URI string and that upload's UiState, and
     * a null pair is ignored. The URI string is the key for both the attachment row's state and
     * the item that receives the remote ids. updateSendButtonState is re-run after every loading,
     * success and error change.
     */
    private fun handleUploadState(state: Any?) {
        val b = fragment
        val pair = state as Pair<String, UiState<*>>?
        pair?.let { (uriString, uiState) ->
            when (uiState) {
                is Loading -> {
                    b.attachmentAdapter.updateState(uriString, UploadState.LOADING)
                    b.updateSendButtonState()
                }
                is SuccessState -> {
                    b.attachmentAdapter.updateState(uriString, UploadState.SUCCESS)
                    // Only Long elements are kept. For example, a value of [12L, "x", 7L] yields
                    // [12, 7], and a value that is not a List yields an empty list. If no item's
                    // id equals the URI string, the ids are not stored anywhere.
                    val ids = (uiState.value as? List<*>)?.filterIsInstance<Long>() ?: emptyList()
                    b.attachmentAdapter.items.find { 
                        it.id == uriString 
                    }?.remoteIds = ids
                    b.updateSendButtonState()
                }
                is ErrorState -> {
                    b.attachmentAdapter.updateState(uriString, UploadState.ERROR)
                    b.showCustomFileErrorToast("\u0645\u0648\u0642\u0639 \u0628\u0627\u0631\u06af\u0630\u0627\u0631\u06cc \u0645\u0634\u06a9\u0644\u06cc \u067e\u06cc\u0634 \u0627\u0648\u0645\u062f\u0647! \u0645\u062c\u062f\u062f \u062a\u0644\u0627\u0634 \u06a9\u0646")
                    b.updateSendButtonState()
                }
                is ContactIdle -> {}
            }
        }
    }

    /**
     * Dispatches on the fixed mode. Each branch casts state to its own expected type, so a value
     * of the wrong type for this collector's mode fails at the cast.
     */
    override suspend fun emit(state: Any?) {
        val b = fragment
        val uiState: UiState<*>
        when (mode) {
            0 -> {
                uiState = state as UiState<*>
                // While a secure session is active, every live chat update is ignored.
                if (b.viewModel.isSecureSessionActive) return
                when (uiState) {
                    is SuccessState -> {
                        val chatUpdate = uiState.value
                        when (chatUpdate) {
                            is Chat -> {
                                // Every incoming Chat is marked live before any check. An update
                                // whose id is "DONE" only stops the typing indicator and is never
                                // merged or inserted.
                                chatUpdate.isLiveMessage = true
                                if (chatUpdate.id == "DONE") {
                                    b.showIsTyping(false)
                                    return
                                }

                                // findLast picks the most recent matching row. The match is by id
                                // alone only when both the update and the candidate row are
                                // assistant chats. Every other pairing also matches on a shared
                                // non-null requestId or clientRequestId.
                                val existingChat = b.chatAdapter.chats.findLast { chat ->
                                    if (chatUpdate.isAssistant && chat.isAssistant) {
                                        chat.id == chatUpdate.id
                                    } else {
                                        chat.id == chatUpdate.id || 
                                        (chat.requestId != null && chat.requestId == chatUpdate.requestId) ||
                                        (chat.clientRequestId != null && chat.clientRequestId == chatUpdate.clientRequestId)
                                    }
                                }

                                // True only when every content field is null or empty, and text
                                // counts as empty when it is null or blank.
                                val isContentEmpty = (chatUpdate.text?.isBlankText() ?: true) &&
                                        chatUpdate.contacts.isNullOrEmpty() &&
                                        chatUpdate.imageUrls.isNullOrEmpty() &&
                                        chatUpdate.sessionFiles.isNullOrEmpty() &&
                                        chatUpdate.music == null && chatUpdate.musicInfo == null &&
                                        chatUpdate.podcast == null && chatUpdate.podcastInfo == null &&
                                        chatUpdate.mobileOperatorItems.isNullOrEmpty() &&
                                        chatUpdate.actions.isNullOrEmpty()

                                // A new, unfinished assistant chat with no content is dropped, so
                                // no empty row is inserted. A later update for it that carries
                                // content is inserted as a new row.
                                if (existingChat == null && chatUpdate.isAssistant && isContentEmpty && !chatUpdate.finished) {
                                    return
                                }
                                
                                // clearcontext wipes the list and resets the related controls only
                                // outside history viewing. While history is being viewed, the
                                // update falls through and is handled like any other chat.
                                if (chatUpdate.type == "clearcontext" && !b.viewModel.isViewingHistory()) {
                                    b.chatAdapter.clearChats()
                                    b.updateChatVisibility()
                                    b.setClearContextButton()
                                    b.showIsTyping(false)
                                    b.hideSuggestions()
                                    return
                                }
                                // For Credit chats, the charge URL is the href of the first item's
                                // link whose rel is "chargePrice". An order is created only when
                                // that URL is non-empty and differs from
                                // ChatFragment.lastAutoChargeLink, which is stored on the class,
                                // so repeated updates carrying the same URL order once. Processing
                                // then continues.
                                if (chatUpdate.responseType == "Credit") {
                                    val url = chatUpdate.mobileOperatorItems?.firstOrNull()?.link
                                        ?.find { it?.rel == "chargePrice" }?.href
                                    
                                    if (!url.isNullOrEmpty() && url != ChatFragment.lastAutoChargeLink) {
                                        ChatFragment.lastAutoChargeLink = url
                                        b.chargeViewModel.chargeCreateOrder(url)
                                    }
                                }

                                // Related questions are always inserted as their own row, even
                                // when a matching row exists, and skip all merging.
                                if (chatUpdate.responseType == "RELATED_QUESTION") {
                                    b.showIsTyping(false)
                                    b.chatAdapter.insertChat(chatUpdate)
                                    return
                                }

                                if (existingChat != null) {
                                    // Once a row is in error, a later Loading update cannot
                                    // overwrite it.
                                    if (existingChat.isError && chatUpdate.responseType == "Loading") return
                                    
                                    // Merge rules: text replaces only when the update's text is
                                    // non-blank, and the memory flags can only be turned on.
                                    // Contacts replace only when non-empty, while finished and
                                    // isError are always copied from the update.
                                    existingChat.isLiveMessage = chatUpdate.isLiveMessage
                                    if (chatUpdate.text?.isBlankText() == false) existingChat.text = chatUpdate.text
                                    if (chatUpdate.isUpdatedMemory) existingChat.isUpdatedMemory = true
                                    if (chatUpdate.isMemoryFull) existingChat.isMemoryFull = true
                                    if (!chatUpdate.contacts.isNullOrEmpty()) existingChat.contacts = chatUpdate.contacts
                                    existingChat.finished = chatUpdate.finished
                                    existingChat.isError = chatUpdate.isError

                                    // A response type other than Contact or Text replaces the
                                    // row's type when it differs, and resets auto play so the new
                                    // content can play. Text never changes the type. Contact on a
                                    // row of another type turns the row into Text and inserts a
                                    // separate contact row. For example, row "a1" gets a copy with
                                    // id "a1_contact", no text, and the row's clientRequestId and
                                    // requestId.
                                    if (chatUpdate.responseType != null) {
                                        if (chatUpdate.responseType != "Contact" && chatUpdate.responseType != "Text") {
                                            if (existingChat.responseType != chatUpdate.responseType) {
                                                existingChat.isLiveMessage = true
                                                existingChat.hasAutoPlayed = false
                                                existingChat.responseType = chatUpdate.responseType
                                            }
                                        } else if (existingChat.responseType != chatUpdate.responseType && chatUpdate.responseType == "Contact") {
                                            existingChat.responseType = "Text"
                                            val contactChat = chatUpdate.copy(
                                                id = existingChat.id + "_contact",
                                                text = null,
                                                isLiveMessage = true,
                                                clientRequestId = existingChat.clientRequestId,
                                                requestId = existingChat.requestId,
                                                responseType = "Contact"
                                            )
                                            b.chatAdapter.insertChat(contactChat)
                                        }
                                    }

                                    // Media fields are overwritten only by non-null values, so a
                                    // partial update cannot erase music or podcast data already on
                                    // the row.
                                    if (chatUpdate.music != null) existingChat.music = chatUpdate.music
                                    if (chatUpdate.musicInfo != null) existingChat.musicInfo = chatUpdate.musicInfo
                                    if (chatUpdate.podcast != null) existingChat.podcast = chatUpdate.podcast
                                    if (chatUpdate.podcastInfo != null) existingChat.podcastInfo = chatUpdate.podcastInfo

                                    // Non-empty voices replace the row's voices and trigger
                                    // autoPlayVoice on every such update.
                                    if (!chatUpdate.voices.isNullOrEmpty()) {
                                        existingChat.voices = chatUpdate.voices
                                        b.chatAdapter.autoPlayVoice(existingChat)
                                    }

                                    // A finished Contact update with exactly one contact that has
                                    // a non-empty phone number launches the call action. Contacts
                                    // come from the update, or from the row when the update has
                                    // none. The row id is recorded in executedCallActions first,
                                    // so each chat triggers at most one call. Two contacts, or
                                    // none, trigger nothing.
                                    if (chatUpdate.responseType == "Contact" && chatUpdate.finished) {
                                        val contacts = if (!chatUpdate.contacts.isNullOrEmpty()) chatUpdate.contacts else existingChat.contacts
                                        if (contacts != null && contacts.size == 1) {
                                            val contact = contacts.firstOrNull()
                                            if (contact != null) {
                                                val phoneNumber = contact.phoneNumber
                                                if (phoneNumber != null && phoneNumber.isNotEmpty() && !b.executedCallActions.contains(existingChat.id)) {
                                                    existingChat.id?.let { b.executedCallActions.add(it) }
                                                    b.lifecycleScope.launch(block = CallActionPhoneCoroutine(b, phoneNumber, null))
                                                }
                                            }
                                        }
                                    }

                                    // Images, session files and file name with extension are
                                    // replaced only when the update carries them. The extension is
                                    // copied together with a non-blank file name.
                                    if (!chatUpdate.imageUrls.isNullOrEmpty()) existingChat.imageUrls = chatUpdate.imageUrls
                                    if (!chatUpdate.sessionFiles.isNullOrEmpty()) existingChat.sessionFiles = chatUpdate.sessionFiles
                                    if (chatUpdate.fileName?.isBlankText() == false) {
                                        existingChat.fileName = chatUpdate.fileName
                                        existingChat.fileExtension = chatUpdate.fileExtension
                                    }

                                    // Only a row still found in the adapter's list is refreshed.
                                    // Scrolling and response completion are handled only for
                                    // finished updates, and unfinished ones end here.
                                    val existingChatIndex = b.chatAdapter.chats.indexOf(existingChat)
                                    if (existingChatIndex != -1) {
                                        b.chatAdapter.g(existingChatIndex)
                                        if (chatUpdate.finished) {
                                            val layoutManager = b.binding.chatRecyclerView.layoutManager as LinearLayoutManager
                                            // The list scrolls to the bottom only if the user was
                                            // at or near it. With itemCount 20, a last visible
                                            // position of 18 or more scrolls and 17 does not. The
                                            // scroll is posted, so it runs later from the view's
                                            // message queue.
                                            if (layoutManager.findLastVisibleItemPosition() >= b.chatAdapter.itemCount - 2) {
                                                b.binding.chatRecyclerView.post(ScrollToBottomRunnable(b, 7))
                                            }
                                            // A finished assistant reply ends the turn: the typing
                                            // indicator and stop button go away, regeneration
                                            // ends, and the adapter is marked complete.
                                            if (existingChat.isAssistant) {
                                                b.showIsTyping(false)
                                                b.binding.btnStop.visibility = View.GONE
                                                b.isRegenerating = false
                                                b.chatAdapter.responseCompleted = true
                                            }
                                            return
                                        }
                                    }
                                } else {
                                    // No matching row exists. A user chat arriving during
                                    // regeneration is not inserted, and only the typing indicator
                                    // is shown.
                                    var shouldInsert = true
                                    if (!chatUpdate.isAssistant && b.isRegenerating) {
                                        b.showIsTyping(true)
                                        shouldInsert = false
                                    }

                                    // A new user message starts as SENDING and reopens the
                                    // response. Any files uploaded since the last message are
                                    // attached as SessionFiles, each using its first remote id as
                                    // an Int, or null when it has none.
                                    if (!chatUpdate.isAssistant && shouldInsert) {
                                        chatUpdate.deliverType = DeliverType.SENDING
                                        b.chatAdapter.responseCompleted = false

                                        if (b.pendingUploadedFiles.isNotEmpty()) {
                                            chatUpdate.sessionFiles = b.pendingUploadedFiles.map { attachment ->
                                                SessionFile(
                                                    id = attachment.remoteIds.firstOrNull()?.toInt(),
                                                    name = attachment.name,
                                                    format = attachment.extension,
                                                    url = attachment.uri.toString()
                                                )
                                            }
                                            // The first pending file names the message, and
                                            // USER_FILE replaces whatever responseType the update
                                            // had.
                                            val firstFile = b.pendingUploadedFiles.first()
                                            chatUpdate.fileName = firstFile.name
                                            chatUpdate.fileExtension = firstFile.extension
                                            chatUpdate.responseType = "USER_FILE"

                                            // Extensions are compared in lowercase, and only URIs
                                            // not already present are added. For example, pending
                                            // files a.JPG and b.pdf add only a's URI to imageUrls,
                                            // while both become session files.
                                            val imageExtensions = listOf("jpg", "jpeg", "png", "gif", "webp")
                                            val imageUrls = b.pendingUploadedFiles
                                                .filter { it.extension.lowercase() in imageExtensions }
                                                .map { it.uri.toString() }

                                            if (imageUrls.isNotEmpty()) {
                                                if (chatUpdate.imageUrls == null) {
                                                    chatUpdate.imageUrls = ArrayList()
                                                }
                                                imageUrls.forEach {
                                                    if (!chatUpdate.imageUrls!!.contains(it)) {
                                                        chatUpdate.imageUrls!!.add(it)
                                                    }
                                                }
                                            }

                                            // Clearing the pending list keeps these files from
                                            // being attached to the next message too.
                                            b.pendingUploadedFiles = emptyList()
                                        }
                                    }
                                    if (shouldInsert) {
                                        if (chatUpdate.isAssistant) b.showIsTyping(false)

                                        // If the adapter already has a row with this id, the id
                                        // gets an underscore and the current milliseconds
                                        // appended, so "42" becomes "42_" followed by the time,
                                        // and both rows keep distinct ids.
                                        if (b.chatAdapter.findChatById(chatUpdate.id.toString()) != null) {
                                            chatUpdate.id += "_" + System.currentTimeMillis()
                                        }

                                        // The follow-up steps below run only when insertChat
                                        // returns true.
                                        if (b.chatAdapter.insertChat(chatUpdate)) {
                                            b.updateChatVisibility()
                                            b.chatAdapter.emptyState = false
                                            b.setClearContextButton()

                                            // Same single-contact call rule as for merged rows,
                                            // keyed by the new chat's id in executedCallActions.
                                            // This path launches ChargeCallActionPhoneCoroutine.
                                            if (chatUpdate.responseType == "Contact" && chatUpdate.finished) {
                                                val contacts = chatUpdate.contacts
                                                if (contacts != null && contacts.size == 1) {
                                                    val contact = contacts.firstOrNull()
                                                    if (contact != null) {
                                                        val phoneNumber = contact.phoneNumber
                                                        if (phoneNumber != null && phoneNumber.isNotEmpty() && !b.executedCallActions.contains(chatUpdate.id)) {
                                                            chatUpdate.id?.let { b.executedCallActions.add(it) }
                                                            b.lifecycleScope.launch(block = ChargeCallActionPhoneCoroutine(b, phoneNumber, null))
                                                        }
                                                    }
                                                }
                                            }
                                            if (chatUpdate.isAssistant) {
                                                b.showIsTyping(false)
                                                if (chatUpdate.finished) {
                                                    b.binding.btnStop.visibility = View.GONE
                                                    b.isRegenerating = false
                                                    b.chatAdapter.responseCompleted = true
                                                }
                                            }
                                            // A user message sent outside regeneration shows the
                                            // typing indicator while the reply is awaited.
                                            if (!chatUpdate.isAssistant && !b.isRegenerating) b.showIsTyping(true)
                                            // Credit chats start chargeInteractionTimeout once at
                                            // least one row is in the adapter.
                                            if (b.chatAdapter.itemCount > 0 && chatUpdate.responseType == "Credit") {
                                                b.chargeInteractionTimeout(chatUpdate)
                                            }
                                        }
                                    }
                                }
                            }
                            is ResponseChatId -> {
                                // Gives a locally created chat its server id. The first row whose
                                // id equals the requestId keeps that old id as clientRequestId and
                                // takes chatId as its id. For example, "tmp-1" becomes id "905"
                                // with clientRequestId "tmp-1". The return inside the inline loop
                                // ends emit after the first match.
                                b.chatAdapter.chats.forEachIndexed { index, chat ->
                                    if (chatUpdate.requestId == chat.id) {
                                        chat.clientRequestId = chatUpdate.requestId
                                        chat.id = chatUpdate.chatId

                                        b.chatAdapter.g(index)
                                        return
                                    }
                                }
                            }
                            is String -> {
                                // A plain String is treated as a message id and marks that message
                                // SENT, and an empty string is ignored.
                                if (chatUpdate.isNotEmpty()) {
                                    b.chatAdapter.updateDeliverType(chatUpdate, DeliverType.SENT)
                                }
                            }
                            is SseMessageSent -> {
                                b.chatAdapter.updateDeliverType(chatUpdate.messageId, DeliverType.SENT)
                            }
                            is ResponseServerTime -> {
                                val chatAdapter = b.chatAdapter
                                // The server time is applied to the adapter in a coroutine on a
                                // new main-dispatcher scope.
                                CoroutineScope(Dispatchers.Main).launch(block = ChatTimeUpdateCoroutine(chatAdapter, chatUpdate, null))
                            }
                            is ResponseCharge -> {
                                // The profile is reloaded only when the host activity is
                                // MainActivity. The charge dialog is then shown with the
                                // response's txt and btn texts as arguments.
                                b.requireActivity().let {
                                    if (it is MainActivity) b.viewModel.getProfile()
                                }
                                val bundle = Bundle()
                                bundle.putString("txt", chatUpdate.txt)
                                bundle.putString("btn", chatUpdate.btn)
                                ChargeDialogFragment().apply {
                                    arguments = bundle
                                    show(b.childFragmentManager, "dialogCharge")
                                }
                            }
                        }
                    }
                    is Loading, is ContactIdle -> {}
                    is ErrorState -> {
                        // An error in the live chat flow ends the turn without touching rows:
                        // typing stops, the stop button hides and regeneration is cleared.
                        b.showIsTyping(false)
                        b.binding.btnStop.visibility = View.GONE
                        b.isRegenerating = false
                    }
                }
            }
            // Mode 1 reports history deletion.
            1 -> {
                uiState = state as UiState<*>
                when (uiState) {
                    is Loading -> b.binding.progressBar.visibility = View.VISIBLE
                    is ErrorState -> {
                        b.binding.progressBar.visibility = View.GONE
                        // The view is checked first because requireView throws once the fragment
                        // has no view.
                        if (b.view != null) b.requireView().showMessage(b.requireContext(), uiState.error.message.toString())
                    }
                    is SuccessState -> {
                        b.binding.progressBar.visibility = View.GONE
                        if (uiState.value is ResponseDeleteHistory) {
                            // Only an explicit isOk of false counts as failure, so a null isOk
                            // goes down the success path.
                            if ((uiState.value as ResponseDeleteHistory).isOk == false) {
                                b.binding.root.showMessage(b.requireContext(), (uiState.value as ResponseDeleteHistory).message.toString())
                            } else {
                                // On success the selected rows are removed from the list before
                                // the adapter is told about the change and the deletion is
                                // reported.
                                b.chatAdapter.chats.removeAll(b.chatAdapter.selectedItems)
                                b.chatAdapter.f()
                                b.chatAdapter.onChatsDeleted()
                                b.binding.root.showMessage(b.requireContext(), (uiState.value as ResponseDeleteHistory).message.toString())
                                b.updateChatVisibility()
                            }
                        }
                    }
                    is ContactIdle -> {}
                }
            }
            // Mode 2 builds a share image. The adapter's isSharing flag stays true from Loading
            // until an error or success arrives.
            2 -> {
                uiState = state as UiState<*>
                when (uiState) {
                    is Loading -> {
                        b.binding.progressBar.visibility = View.VISIBLE
                        b.chatAdapter.isSharing = true
                    }
                    is ErrorState -> {
                        b.binding.progressBar.visibility = View.GONE
                        b.chatAdapter.isSharing = false
                        b.binding.root.showMessage(b.requireContext(), uiState.error.message.toString())
                    }
                    is SuccessState -> {
                        b.binding.progressBar.visibility = View.GONE
                        b.chatAdapter.isSharing = false
                        val responseShare = uiState.value
                        if (responseShare is ResponseShare) {
                            // A null url does nothing. Otherwise the share layout is inflated with
                            // the application context and its image view is looked up, and a
                            // missing view throws with its resource name. Glide loads the URL as a
                            // bitmap capped at 2048 by 2048 into that view, with loading set on
                            // the callback beforehand.
                            responseShare.url?.let { url ->
                                val shareCallback = ShareCallback(b, 5, url)
                                val view = LayoutInflater.from(AppGlobals.getAppContext()).inflate(R.layout.view_share, null, false)
                                val image = ViewBindings.findChildViewById<View>(view, R.id.image) as RoundedImageView?
                                    ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.image)}")
                                view as ConstraintLayout
                                val viewHolder = ShareViewHolder(15, image)
                                shareCallback.setLoading(true)
                                Glide.with(image).asBitmap().load(url).override(2048, 2048)
                                    .listener(ShareImageListener(shareCallback, 1, viewHolder))
                                    .into(image)
                            }
                        }
                    }
                    is ContactIdle -> {}
                }
            }
            // Mode 3 is loaded chat history, handled by handleChatUpdates.
            3 -> handleChatUpdates(state)
            // Mode 4 refreshes suggestions. A success value that is not a List is passed on as
            // null.
            4 -> {
                uiState = state as UiState<*>
                when (uiState) {
                    is SuccessState -> {
                        b.binding.suggestionsLayout.visibility = View.VISIBLE
                        b.setupEmptyStateWithData((uiState.value as? List<*>))
                    }
                    is ErrorState -> {
                        // On failure the cached AppGlobals.suggestions are used, but only when
                        // non-empty. Visibility of the suggestions layout is not changed on this
                        // path.
                        r.c("IceBreaker", "Failed to refresh suggestions")
                        AppGlobals.suggestions?.takeIf { it.isNotEmpty() }?.let { b.setupEmptyStateWithData(it) }
                    }
                    is Loading, is ContactIdle -> {}
                }
            }
            // Mode 5 only reacts to success, which runs handleUserLocation.
            5 -> {
                uiState = state as UiState<*>
                when (uiState) {
                    is Loading, is ErrorState, is ContactIdle -> {}
                    is SuccessState -> b.handleUserLocation()
                }
            }
            // Mode 6 opens the feedback dialog only when hasMore is true. The dialog is skipped
            // while one tagged "FeedbackDialog" is already attached, so repeated emissions do not
            // stack dialogs.
            6 -> {
                uiState = state as UiState<*>
                if (uiState is SuccessState) {
                    val feedbackDetail = uiState.value
                    if (feedbackDetail is FeedbackDetail) {
                        val hasMore = feedbackDetail.hasMore
                        if (hasMore == true && b.childFragmentManager.findFragmentByTag("FeedbackDialog") == null) {
                            FeedbackFragment().show(b.childFragmentManager, "FeedbackDialog", unnamed.DialogCallback(feedbackDetail, 19, b))
                        }
                    }
                }
            }
            // Mode 7 delivers contact permission results.
            7 -> handleContactPermissionResult(state as List<*>)
            // Mode 8 receives partial speech transcripts. They apply only while listening, and
            // only when empty or different from staleTranscription, the text left over when the
            // previous listening stopped.
            8 -> {
                var text = state as String
                if (b.viewModel.isAsrListening().value && (text.isEmpty() || text != b.staleTranscription)) {
                    b.isLastInputFromAsr = true
                    val finalText = b.finalText.stripText().toString()
                    // Text committed before listening is kept ahead of the new words: finalText
                    // "hello" with text "world" gives "hello world". If either is blank, the text
                    // is used as it came.
                    if (!finalText.isBlankText() && !text.isBlankText()) {
                        text = "$finalText $text"
                    }
                    b.transcriptStreamManager.updateTranscript(text, true)
                }
            }
            // Mode 9 receives the listening flag. The adapter is a late-initialized property and
            // may not exist yet, so reading it before creation yields null instead of throwing.
            9 -> {
                val isListening = state as Boolean
                // The adapter may not have been created yet
                val chatAdapter = try {
                    b.chatAdapter
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                chatAdapter?.let {
                    // Video holders are notified only when the flag actually changes.
                    if (it.asrListening != isListening) {
                        it.asrListening = isListening
                        it.notifyVideoHolders(-1)
                    }
                }
                // Starting to listen makes the current finalText the base that streamed words are
                // added to. The mic animation is set to -1 repeats, which runs it indefinitely,
                // and scaled to 1.5 over 200 ms.
                if (isListening && b.chatIsAvailable) {
                    b.transcriptStreamManager.setBaseText(b.finalText)

                    b.binding.micAnimation.apply {
                        repeatCount = -1
                        playAnimation()
                    }
                    b.binding.micAnimation.animate().scaleX(1.5f).scaleY(1.5f).setDuration(200).start()
                } else {
                    // On stop, staleTranscription is computed with replaceText from the input and
                    // the old finalText, before finalText is overwritten with the whole input. A
                    // late partial equal to it is then ignored by mode 8. The transcript is
                    // committed with false, and the animation is reset and scaled back.
                    b.staleTranscription = replaceText(b.binding.chatInput.text.toString(), b.finalText).trimText().toString()
                    b.finalText = b.binding.chatInput.text.toString()
                    b.transcriptStreamManager.updateTranscript(b.finalText, false)
                    b.binding.micAnimation.cancelAnimation()
                    b.binding.micAnimation.progress = 0f
                    b.binding.micAnimation.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                }
            }
            // Mode 10 forwards TTS state to handleTtsState.
            10 -> {
                uiState = state as UiState<*>
                handleTtsState(uiState)
            }
            // Mode 11 forwards favorite deletion state.
            11 -> {
                uiState = state as UiState<*>
                handleDeleteFavoriteState(uiState)
            }
            // Mode 12 forwards favorite addition state.
            12 -> {
                uiState = state as UiState<*>
                handleAddFavoriteState(uiState)
            }
            // Mode 13 fires when speech recognition finishes. With auto send enabled in
            // preferences, the input text is sent unless it is blank.
            13 -> {
                if (state as Boolean) {
                    b.handleAsrFinished()
                    if (AppPreferences.getCheckAutoSend() == true) {
                        val text = b.binding.chatInput.text?.toString() ?: ""
                        b.updateSendButtonState()
                        if (!text.isBlankText()) b.sendChatClick(text)
                    }
                }
            }
            // Mode 14 forwards the nullable upload pair.
            14 -> {
                val pair = state as kotlin.Pair<String, UiState<*>>?
                handleUploadState(pair)
            }
            else -> {
                // Any other mode expects a Boolean and, when it is true, runs MainThreadTask on
                // the main dispatcher. False does nothing.
                if (state as Boolean) {
                    withContext(Dispatchers.Main, MainThreadTask(b, null))
                }
            }
        }
    }

    /**
     * Only the first element is read and must be a PermissionResult, so an empty list fails at
     * list[0]. Both denial and grant set isAwaitingPermissionResult to true. On grant, stored
     * contacts are cleared, and after a one-second suspension a sync toast is shown. The contacts
     * are then handed to the view model for storing in the fragment's lifecycle scope.
     */
    suspend fun handleContactPermissionResult(list: List<*>) {
        val b = fragment
        if (!(list[0] as PermissionResult).granted) {
            b.isAwaitingPermissionResult = true
            return
        }

        b.storeContact.clearContacts()
        delay(1000L)
        b.isAwaitingPermissionResult = true
        val context = b.requireContext()
        ToastHelper.showToast(context, (AppGlobals.languages["toast_message_sync"])?.value ?: b.getString(R.string.toast_message_sync))
        b.viewModel.addContactsInDataStore(b.requireContext(), b.storeContact, b.lifecycleScope)
    }
}
