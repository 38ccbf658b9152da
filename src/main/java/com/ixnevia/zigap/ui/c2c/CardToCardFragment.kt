package com.ixnevia.zigap.ui.c2c

import android.Manifest
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BottomSheetDialog
import app.core.CardSheetCallback
import app.core.CardToCardCallback
import app.core.ChatPaymentClickListener
import app.core.PayMessageViewHolder
import app.core.ActionListener
import app.core.CardBottomSheetAdapter
import app.core.CardToCardBaseFragment
import app.core.CardToCardBinding
import app.core.CardToCardSessionSuspend
import app.core.ChatAdapter2
import app.core.ChatCallbacks
import app.core.ChatEventHandler
import app.core.collectCardToCardLifecycle
import app.core.MusicPlayerViewModel
import app.core.PaymentViewModel2
import app.core.RtlDigitsWatcher
import app.core.ScrollLoadListener
import app.core.SmsOtpReceiver
import app.core.SuccessState
import app.core.VoicePlaybackAdapter
import com.ixnevia.zigap.model.card.CardDto
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.chat.FinanceChatResponse
import com.ixnevia.zigap.model.podcast.PodcastItem
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * Card-to-card ("Zigap Pay"): a chat in a secure session of its own. What the user types goes over
 * the secure stream (MainViewModel.sendCardToCardChat); the answers, transfers among them, come back
 * on the card-to-card flow, which ChatEventHandler puts in the list. Opened from the drawer
 * (MainNavigationAction) on a new session, or from the chat (redirectToCardToCard) on the session
 * the server moved the request to.
 */
@AndroidEntryPoint
class CardToCardFragment : CardToCardBaseFragment(), ActionListener, ChatCallbacks {
    lateinit var binding: CardToCardBinding
    val viewModel: MainViewModel by activityViewModels()
    val playerViewModel: MusicPlayerViewModel by activityViewModels()
    val savedMusicViewModel: SavedMusicViewModel by activityViewModels()
    val cardViewModel: PaymentViewModel2 by activityViewModels()
    /** The view model whose card-to-card flow (stateFlow) CardToCardStateCollector collects. */
    val profileViewModel: MainViewModel get() = viewModel
    lateinit var chatAdapter: ChatAdapter2

    /** The secure session is open on the server (CardToCardSessionSuspend follows the view model's). */
    var sessionReady = false

    /** The answers whose next step was asked for already, by answer id: each is asked for once. */
    val triggeredNextSteps = HashSet<String>()

    /** This screen opened its secure session already; a recreated view shows that session again. */
    private var sessionStarted = false

    /** A secure session is open here; leaving it for a new chat asks first (MainNavigationAction). */
    val isActiveSession: Boolean
        get() = viewModel.isSecureSessionActive && viewModel.getCurrentSessionId() > 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardToCardBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        chatAdapter = ChatAdapter2(ArrayList(), this, requireActivity(), this, this, viewModel, savedMusicViewModel, playerViewModel)
        val layoutManager = LinearLayoutManager(requireContext())
        binding.chatList.layoutManager = layoutManager
        binding.chatList.adapter = chatAdapter
        // Scrolled up near the top, an opened conversation loads its earlier messages (ScrollLoadListener case 1).
        binding.chatList.addOnScrollListener(ScrollLoadListener(layoutManager, this, 1))
        binding.messageInput.addTextChangedListener(RtlDigitsWatcher(this))
        binding.sendButton.setOnClickListener { sendMessage() }
        binding.otpInput.doAfterTextChanged { updateSendButtonState() }
        joinPayRows()

        viewLifecycleOwner.lifecycleScope.launch { collectCardToCardLifecycle() }
        viewLifecycleOwner.lifecycleScope.launch(block = CardToCardSessionSuspend(this))
        // A next step the server asked for answers on the card view model; it joins the conversation.
        cardViewModel.pendingFinanceChat.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                cardViewModel.pendingFinanceChat.value = null
                viewLifecycleOwner.lifecycleScope.launch {
                    ChatEventHandler(this@CardToCardFragment, 0).emit(SuccessState(response))
                }
            }
        }

        val redirectSession = arguments?.getLong("REDIRECT_SESSION_ID", 0L) ?: 0L
        // A secured session picked in the drawer's history (DispatchLambda3) comes as HISTORY_SESSION_ID.
        val historySession = arguments?.getLong("HISTORY_SESSION_ID", 0L) ?: 0L
        if (redirectSession > 0 || historySession > 0) {
            // The chat moved a request here, or the drawer opened a secure session: it is shown as the server has it.
            val session = if (redirectSession > 0) redirectSession else historySession
            viewModel.forceSecureSessionState(session)
            viewModel.loadCardToCardHistory(session)
            arguments?.getString("REDIRECT_CONTENT")?.let { binding.messageInput.setText(it) }
        } else if ((savedInstanceState != null || sessionStarted) && isActiveSession) {
            // The view was recreated: the open secure session is shown again, as the server has it.
            viewModel.loadCardToCardHistory(viewModel.getCurrentSessionId())
        } else {
            sessionStarted = true
            startNewSecureChat()
        }
        updateEmptyStateVisibility()
        updateInputState()
    }

    /**
     * The pay message rows' controls: the source and destination card sheets (CardSheetCallback, the
     * saved cards coming through CardToCardCallback 6, a picked card through CardSelectionHandler),
     * the amount editor (ChatPaymentClickListener's action 1) and the transfer's next step, the code
     * (reload asks for the row's nextMessageType); a code sent again (the code row's button) restarts
     * its countdown and waits for the SMS (CardToCardCallback 5); a picked destination's status
     * names its holder (CardToCardCallback 4).
     */
    @Suppress("UNCHECKED_CAST")
    private fun joinPayRows() {
        val payRow = chatAdapter.payRow
        payRow.onPlayClick = CardSheetCallback(this, 0) as (Chat, RecyclerView, BottomSheetDialog, Int) -> Unit
        payRow.onStopClick = CardSheetCallback(this, 1) as (Chat, RecyclerView, BottomSheetDialog, Int) -> Unit
        payRow.onAmountClick = { chat ->
            (binding.chatList.findViewHolderForAdapterPosition(chatAdapter.chats.indexOf(chat)) as? PayMessageViewHolder)
                ?.let { ChatPaymentClickListener(it, chat, 1).onClick(it.rootView) }
        }
        payRow.onReloadClick = { holder ->
            chatAdapter.chats.getOrNull(holder.bindingAdapterPosition)?.nextMessageType?.let {
                cardViewModel.requestNextMessage(viewModel.getCurrentSessionId(), it.toString())
            }
        }
        // The code row's button (ClickRouter 27 reads the base adapter's field): the code again.
        (chatAdapter as VoicePlaybackAdapter).onFeedbackClick = { chat: Any?, position: Any? ->
            pendingOtpChatId = (chat as Chat).id
            pendingOtpPosition = position as Int
            cardViewModel.sendOtp()
        }
        cardViewModel.bankInfoList.observe(viewLifecycleOwner) { CardToCardCallback(this, 6).invoke(it) }
        cardViewModel.smsPermissionRequested.observe(viewLifecycleOwner) { CardToCardCallback(this, 5).invoke(it) }
        cardViewModel.cardStatus.observe(viewLifecycleOwner) { CardToCardCallback(this, 4).invoke(it) }
    }

    /** Opens a new secure session (a clear context on the secure stream) and empties the list. */
    fun startNewSecureChat() {
        clearHistory()
        viewModel.sendClearContextChat(true)
    }

    /** Empties the list (and the next steps asked for), before another secure session is shown. */
    fun clearHistory() {
        triggeredNextSteps.clear()
        chatAdapter.clearChats()
        updateEmptyStateVisibility()
    }

    /** Sends the typed request over the secure stream; it shows as the user's row at once. */
    fun sendMessage() {
        // While a transfer's code is asked for, what is sent is the code (filled from its SMS or typed).
        val code = binding.otpInput.text.toString().trim().takeIf { binding.otpInput.visibility == View.VISIBLE }.orEmpty()
        val text = code.ifEmpty { binding.messageInput.text.toString().replace(Regex("[\u202a\u202c\u200e]"), "").trim() }
        if (text.isEmpty()) return
        if (code.isNotEmpty()) {
            binding.otpInput.setText("")
            binding.otpInput.visibility = View.GONE
            unregisterSmsReceiver()
        }
        val clientRequestId = UUID.randomUUID().toString()
        chatAdapter.insertChat(
            Chat(id = clientRequestId, clientRequestId = clientRequestId, text = text, time = System.currentTimeMillis(),
                finished = true, isAssistant = false, responseType = "Text")
        )
        binding.messageInput.setText("")
        showIsTyping(true)
        viewModel.sendCardToCardChat(text, clientRequestId)
        updateEmptyStateVisibility()
        binding.chatList.scrollToPosition(chatAdapter.itemCount - 1)
    }

    /** The row that shows while an answer is awaited. */
    fun showIsTyping(show: Boolean) {
        val shown = chatAdapter.chats.any { it.id == TYPING_ID }
        if (show && !shown) {
            chatAdapter.insertChat(Chat(id = TYPING_ID, isAssistant = true, time = System.currentTimeMillis()))
        } else if (!show && shown) {
            chatAdapter.removeTypingIndicator()
        }
        updateInputState()
    }

    /** The empty screen's text shows until the first message is listed (or while loading, if asked). */
    fun updateEmptyStateVisibility(loading: Boolean = false) {
        binding.emptyState.visibility = if (!loading && chatAdapter.isEmptyOrTypingOnly()) View.VISIBLE else View.GONE
    }

    /** Sending waits for the secure session, and while an answer is awaited. */
    fun updateInputState() {
        val waiting = chatAdapter.chats.any { it.id == TYPING_ID }
        binding.messageInput.isEnabled = sessionReady && !waiting
        updateSendButtonState()
    }

    fun updateSendButtonState() {
        binding.sendButton.isEnabled = binding.messageInput.isEnabled &&
            (binding.messageInput.text.isNotBlank() || (binding.otpInput.visibility == View.VISIBLE && binding.otpInput.text.isNotBlank()))
    }

    /** An answer of the finance service as a row of the list (its kind in responseType, e.g. FINANCE_TYPE_4 a transfer). */
    fun toUiChatModel(response: FinanceChatResponse, isFinished: Boolean): Chat {
        val finance = response.chatType == 1
        return Chat(
            id = response.id?.toString(),
            clientRequestId = response.clientRequestId,
            text = response.message,
            time = System.currentTimeMillis(),
            finished = isFinished,
            isAssistant = true,
            isFinanceType = finance,
            responseType = if (finance) "FINANCE_TYPE_${response.payMessageType}" else "Text",
            nextMessageType = response.nextMessageType?.toIntOrNull(),
            voices = response.voices?.mapIndexed { index, link -> ChatVoiceItem(link, index) }
        )
    }

    /**
     * The one-time code of a transfer comes by SMS (pay message type 5): its field shows, and the SMS
     * is read (SmsOtpReceiver) once the user allows the app to receive SMS.
     */
    fun checkSmsPermission() {
        binding.otpInput.visibility = View.VISIBLE
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECEIVE_SMS) == PackageManager.PERMISSION_GRANTED) {
            registerSmsReceiver()
        } else {
            smsPermission.launch(Manifest.permission.RECEIVE_SMS)
        }
    }

    private val smsPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted && view != null) registerSmsReceiver()
    }

    private fun registerSmsReceiver() {
        unregisterSmsReceiver()
        smsReceiver = SmsOtpReceiver(this).also {
            ContextCompat.registerReceiver(requireContext(), it, IntentFilter("android.provider.Telephony.SMS_RECEIVED"), ContextCompat.RECEIVER_EXPORTED)
        }
    }

    override fun onDestroyView() {
        unregisterSmsReceiver()
        super.onDestroyView()
    }

    /** The saved cards the source and destination sheets list (CardToCardCallback 6 fills them). */
    var originCardsList: List<@JvmWildcard CardDto> = emptyList()
    var destinationCardsList: List<@JvmWildcard CardDto> = emptyList()

    /** A chat whose card registration is open in the browser (CardToCardCallback 2), until its code comes back (3). */
    @JvmField var pendingRegistrationChat: Chat? = null

    /** The code row whose code was asked for again, until it is sent (CardToCardCallback 5). */
    @JvmField var pendingOtpChatId: String? = null
    @JvmField var pendingOtpPosition: Int? = null

    fun scrollToBottom() {
        if (chatAdapter.itemCount > 0) binding.chatList.scrollToPosition(chatAdapter.itemCount - 1)
    }

    /** The source and destination card sheets' lists and the empty box shown in one (CardToCardDismissListener clears them). */
    @JvmField var sourceSheetAdapter: CardBottomSheetAdapter? = null
    @JvmField var destSheetAdapter: CardBottomSheetAdapter? = null
    @JvmField var activeEmptyStateView: TextView? = null

    /** The receiver of the code's SMS while one is registered (checkSmsPermission). */
    var smsReceiver: SmsOtpReceiver? = null

    /** The one-time code in an SMS's text: its first run of four to eight digits, else null. */
    fun extractOtp(message: String?): String? = message?.let { Regex("\\d{4,8}").find(it)?.value }

    fun unregisterSmsReceiver() {
        smsReceiver?.let { requireContext().unregisterReceiver(it) }
        smsReceiver = null
    }

    fun updateAutoTtsIcon(isAuto: Boolean) {
        if (isAuto) chatAdapter.enableAutoPlay() else chatAdapter.disableAutoPlay()
    }

    fun updateMicAnimation(listening: Boolean) {
        chatAdapter.asrListening = listening
    }

    /** The view model's speech-input state (CardToCardAsrObserver): the rows' mic follows it. */
    fun handleAsrListeningChanged(listening: Boolean) = updateMicAnimation(listening)

    override fun onPodcastClicked(podcast: PodcastItem) {}

    companion object {
        const val TYPING_ID = "TYPING_INDICATOR_ID"

        /**
         * DeferredAction2 kind 0 (nothing posts one): the spacer under the list
         * changed from oldHeight to newHeight, and the list's bottom padding follows it.
         */
        @JvmStatic
        fun onSpacerPaddingChanged(fragment: CardToCardFragment, oldHeight: Int, newHeight: Int) {
            if (oldHeight == newHeight) return
            val list = fragment.binding.chatList
            list.setPadding(list.paddingLeft, list.paddingTop, list.paddingRight, newHeight)
        }
    }
}
