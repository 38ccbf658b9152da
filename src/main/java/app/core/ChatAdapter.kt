/*
 * A RecyclerView adapter for the chat screen that also runs a per-chat voice queue.
 * getItemViewType turns each Chat's responseType, its music or podcast sub-type and the
 * lock-screen state into a numeric view type; onCreateViewHolder builds the matching holder and
 * onBindViewHolder fills it, so the three must agree on every number. selectChatVoice loads a
 * chat's voice items into voicesByChatId and starts playNextVoice, which plays them by order and
 * calls itself again from each completion callback. pendingChatId, waitingForVoice, paused,
 * playedOrders, pendingDownload and pendingExport are shared by these methods and by
 * resetVoiceState, which ends the queue and resumes any media it paused.
 */
package app.core

import android.app.KeyguardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment as o
import androidx.fragment.app.FragmentActivity as t
import androidx.recyclerview.widget.RecyclerView

import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

import kotlinx.coroutines.cancel

import app.core.KeyguardLockHolder.keyguardManager
import app.core.VoicePlaybackAdapter as BaseAdapter2
import app.core.WakeWordRowCallback as UiCallbackLambda

/**
 * The chats list is the same instance handed to the base adapter and exposed as items and
 * selectedChats, so an edit through any of them changes the rows, and the editor must notify the
 * adapter afterwards.
 */
class ChatAdapter(
    @JvmField val chats: ArrayList<Chat>,
    private val chatFragment: o,
    private val fragmentManager: t,
    private val mainViewModel: MainViewModel,
    private val savedMusicViewModel: SavedMusicViewModel,
    private val playerViewModel: MusicPlayerViewModel,
    private val newPodcastInteractionListener: ChatCallbacks
) : BaseAdapter2(chats, chatFragment, fragmentManager, playerViewModel) {

    override fun getChatFragment(): o = chatFragment

    override fun getChats(): List<Chat> = chats

    /**
     * The parameter named fragmentManager holds the FragmentActivity (alias t); besides being
     * returned here, onCreateViewHolder passes it to several holders as their lifecycleOwner.
     */
    override fun getHostActivity(): t = fragmentManager
    /**
     * Set in onAttachedToRecyclerView and read only by notifyVideoHolders, whose try/catch also
     * covers a call made before the adapter is attached.
     */
    private lateinit var recyclerView: RecyclerView

    /** The list's rows, as the wake-word sheet reads and edits them. */
    val items: ArrayList<Chat> get() = chats

    // What a row's controls do; the screen that shows the list sets them.
    var onContactClick: ((String) -> Unit)? = null
    var onChargeCartClick: ((Chat) -> Unit)? = null
    var onSingleCardDetected: (() -> Unit)? = null
    var onWakeWordClick: (() -> Unit)? = null
    var onCallToActionClick: ((com.ixnevia.zigap.model.calltoaction.Cta) -> Unit)? = null
    var onEditMessage: ((Chat) -> Unit)? = null
    var onRelatedQuestionClick: ((Chat) -> Unit)? = null

    /** The rows, under the name the video row reads them by (the newest first). */
    @JvmField val selectedChats: ArrayList<Chat> = chats

    /** The id of the user's message being edited (its menu's edit sets it, cancel clears it). */
    @JvmField var stopped: String? = null

    /** The chats whose one top-up cart was handed to chatListSource, so a rebind does not hand it again. */
    @JvmField val shownIds = HashSet<String>()

    /** Rebinds every row. */
    fun refresh() = notifyDataSetChanged()

    /** Set when the user stops the answer being typed; a new message clears it. */
    var isMessageStopped = false

    /**
     * Clears the stop flag, so a stop the user made on the previous answer does not carry over to
     * the next one.
     */
    fun onMessageSent() {
        isMessageStopped = false
    }

    /** The chat's voice queue stopped: nothing is awaited any more (the chat and its orders stay). */
    private fun onVoiceStopped() {
        // Only waitingForVoice is cleared here; pendingChatId, the cached voice list and the
        // paused flag are left as they are, so callers decide whether the queue may go on.
        waitingForVoice = false
    }


    /**
     * Ends the voice queue completely. The chat id is captured before pendingChatId is cleared so
     * its row can be redrawn out of the playing state. playedOrders is emptied, but voicesByChatId
     * keeps its lists, so selecting the chat again reuses them and starts from the lowest order.
     */
    fun resetVoiceState() {
        val oldChatId = pendingChatId
        pendingChatId = null
        waitingForVoice = false
        playedOrders.clear()
        VoicePlayer.release()

        oldChatId?.let {
            val index = indexOfChat(it)
            if (index != -1) notifyItemChanged(index)
        }

        // These flags are set by selectChatVoice when it paused other playback before starting a
        // voice: pendingDownload means playerViewModel was paused, and pendingExport means
        // PlayerHolder was paused and is now resumed.
        if (pendingDownload) playerViewModel.maybeShowAd()
        if (pendingExport) PlayerHolder.appContext.let {
            PlayerHolder.resumePlayback()
        }

        // Cleared after use so a later reset or stop does not resume the same media a second time.
        pendingDownload = false
        pendingExport = false
    }


    var lastId: String? = null

    /** The player's view model, as the wake-word sheet's chat handler (WakeWordEventHandler) reads it. */
    val playerViewModel2: MusicPlayerViewModel get() = playerViewModel
    /**
     * Assigned on every onCreateViewHolder; selectChatVoice's toast reads it, so at least one
     * holder must have been created before a voice is selected.
     */
    lateinit var context: Context


    /**
     * Returns -1 when no chat has this id, and every caller checks for -1 before notifying.
     */
    fun indexOfChat(chatId: String): Int {
        return chats.indexOfFirst { it.id == chatId }
    }

    /**
     * The list is indexed directly, so an index outside 0 until chats.size throws instead of
     * returning null.
     */
    fun getChat(i: Int): Chat? {
        return chats[i]
    }


    /** پخش صف صداها به ترتیب order */
    fun playNextVoice() {
        // paused is set by the stop branch of selectChatVoice, so a completion callback that still
        // arrives after a stop returns here without playing anything.
        if (paused) return
        // After resetVoiceState has cleared pendingChatId there is no queue, and a late call does
        // nothing.
        val chatId = pendingChatId ?: return

        val orderSet = playedOrders
        // The queue is read fresh on every call, so voices appended to the chat's list while it
        // plays are picked up. For example, with orders [3, 1, 2] and playedOrders = {1}, the
        // sorted list is 1, 2, 3 and the next voice is order 2.
        val orderedVoices = voicesByChatId[chatId].orEmpty()
            .sortedBy { it.order }
        // An empty list ends the queue at once, which also resumes any media paused for it.
        if (orderedVoices.isEmpty()) { resetVoiceState(); return }

        // Items whose order is null are never chosen, so they are neither played nor counted.
        val next = orderedVoices.firstOrNull { it.order != null && it.order !in orderSet }
        // Every order has been played. The queue is reset only when the chat is marked finished;
        // otherwise it stays open, and a later call can play voices added to the list.
        if (next == null) {
            val chat = chats.firstOrNull { it.id == chatId }
            if (chat?.finished == true) resetVoiceState()
            return
        }

        val link = next.link
        val order = next.order
        // An item without a link is marked as played and skipped by recursing. Each consecutive
        // linkless item adds one level of recursion, and a list made only of such items ends at
        // the finished check above.
        if (link.isNullOrEmpty()) {
            orderSet += order!!
            playNextVoice()
            return
        }

        // The order is recorded before playback starts, so a re-entrant call cannot pick the same
        // item again. The chat's row is redrawn so it shows the playing state.
        waitingForVoice = true
        orderSet += order!!
        val idx = chats.indexOfFirst { it.id == chatId }
        if (idx != -1) notifyItemChanged(idx)

        // The completion callback calls playNextVoice again, which chains the items one after
        // another until none is left.
        VoicePlayer.play(link, { playNextVoice() }, false)
    }

    /**
     * The typing-indicator row is the chat whose id is "0". Only the first such row is removed,
     * and only that position is notified.
     */
    fun removeTypingIndicator() {
        val pos = chats.indexOfFirst { it.id == "0" }
        if (pos != -1) {
            chats.removeAt(pos)
            notifyItemRemoved(pos)
        }
    }

    /**
     * The id may match either the chat's id or its clientRequestId, and the first match wins. The
     * row is redrawn only when the type actually changes, so repeated updates carrying the same
     * type do not rebind it.
     */
    fun updateDeliverType(id: String, type: DeliverType) {
        val index = chats.indexOfFirst { id == it.id || id == it.clientRequestId }
        if (index != -1) {
            val chat = chats[index]
            if (chat.deliverType != type) {
                chat.deliverType = type
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Starts, switches or stops voice playback for a chat. A second tap on the chat that is
     * playing stops it. A tap on another chat stops the old queue and starts the new one. A chat
     * whose voices are not all linked gets a toast and no playback.
     */
    fun selectChatVoice(chat: Chat) {
        val chatId = chat.id.toString()


        // حالت۱: کلیک دوباره روی چتی که صدایش در حال پخش است: توقف پخش (رفرنس چت حفظ می‌شود)
        if (waitingForVoice && pendingChatId == chatId) {
            // The player is released and paused is set, so a completion callback that is already
            // queued ends early in playNextVoice. pendingChatId stays on this chat. Media that was
            // paused for the voice is resumed exactly as resetVoiceState does it.
            VoicePlayer.release()
            paused = true
            val oldChatId = pendingChatId
            val oldIndex = oldChatId?.let(::indexOfChat) ?: -1

            onVoiceStopped()

            playedOrders.clear()

            if (pendingDownload)
                playerViewModel.maybeShowAd()
            if (pendingExport)
                PlayerHolder.appContext.let { PlayerHolder.resumePlayback() }
            pendingDownload = false
            pendingExport = false
            notifyVideoHolders(oldIndex)
            val idx = oldChatId?.let(::indexOfChat) ?: -1
            if (idx != -1) notifyItemChanged(idx)

            return
        }

        // حالت۲: کلیک روی چت دیگر: پلیر فعلی را قطع کن و صف قبلی را پاک کن، بعد صف را از Chat بارگذاری و پخش کن
        if (waitingForVoice) {
            VoicePlayer.release()
            val oldChatId = pendingChatId
            val oldIndex = oldChatId?.let(::indexOfChat) ?: -1
            onVoiceStopped()
            playedOrders.clear()
            if (oldChatId != null) notifyVideoHolders(oldIndex)
        }

        // Other media is paused before the voice starts, and flags record what was paused:
        // pendingDownload when playerViewModel was loading, pendingExport when PlayerHolder was
        // playing. resetVoiceState, the stop branch or the failure path below use these flags to
        // resume it.
        if (playerViewModel.loadingState.value) {
            playerViewModel.pause()
            pendingDownload = true
        }
        PlayerHolder.appContext.let {
            if (PlayerHolder.isPlaying()) {
                PlayerHolder.pausePlayback()
                pendingExport = true
            }
        }

        // Lifts the stop gate and points the queue at this chat before the list is loaded, so
        // playNextVoice will accept calls.
        paused = false
        pendingChatId = chatId

        // The list is cached per chat and filled only while it is empty, so chat.voices and
        // chat.voice are read once; later changes to them are not picked up here. A chat with no
        // voices and voice "x" gets the single item ChatVoiceItem("x", 1).
        val list = voicesByChatId.getOrPut(chatId) { ArrayList() }

        if (list.isEmpty()) {
            // ① voices[] اگر داشت اضافه کن
            if (!chat.voices.isNullOrEmpty()) {
                chat.voices?.forEach { v -> list += v }
            }
            // ② «voice» جداگانه را اضافه کن (یک آیتم با order=1 فرضی)
            if (list.isEmpty() && !chat.voice.isNullOrEmpty()) {
                list += ChatVoiceItem(chat.voice, 1)
            }
        }

        // اگر لیستِ کامل(لینک‌دار) داریم → پخش
        if (list.isNotEmpty() && list.all { !it.link.isNullOrEmpty() }) {
            playNextVoice()

            return
        }

        // Failure path: the paused media is resumed and both flags are cleared. pendingChatId
        // still names this chat.
        if (pendingDownload)
            playerViewModel.maybeShowAd()
        if (pendingExport)
            PlayerHolder.appContext.let { PlayerHolder.resumePlayback() }
        pendingDownload = false
        pendingExport = false

        Toast.makeText(context, "فایل صوتی موجود نیست", Toast.LENGTH_SHORT).show()
    }

    /**
     * Redraws the given row, then every attached ChatStateHolder, which are the rows built for
     * view type 42. Only holders currently laid out in the RecyclerView are visited. Any exception
     * is caught and passed to the logging call with a tag and message, so the caller carries on.
     */
    fun notifyVideoHolders(index: Int) {
        if (index != -1) notifyItemChanged(index)

        try {
            val childCount = recyclerView.childCount
            for (i in 0 until childCount) {
                val child = recyclerView.getChildAt(i)
                val holder = recyclerView.getChildViewHolder(child)

                if (holder is ChatStateHolder) {
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        } catch (e: Exception) {
            io.sentry.android.core.r.d("ChatAdapter", "Error notifying video holders", e)
        }
    }

    // برای نگهداری صف صداهای هر چت
    val voicesByChatId = mutableMapOf<String, ArrayList<ChatVoiceItem>>()
    private val pendingLinks = mutableMapOf<String, String>()
    /**
     * True from the start of a voice until a stop or reset. selectChatVoice reads it to tell a
     * second tap on the same chat (stop) from a tap on another chat (switch).
     */
    @JvmField var waitingForVoice = false

    /**
     * Orders already played or skipped for the chat in pendingChatId; emptied on every stop,
     * switch and reset.
     */
    val playedOrders = mutableSetOf<Int>()

    /**
     * Installs the base adapter's progressListener and itemListener with this adapter as their
     * target, at construction, so both exist before any row is bound.
     */
    init {
        progressListener = WakeWordCallback(this, 0)
        itemListener = UiCallbackLambda(this, 0)
    }

    override fun getItemCount(): Int {
        return chats.size
    }

    /**
     * A missing response type or an unknown one falls to 10, the unsupported-row holder. For
     * example, "Music" with musicInfo null and music 2 gives 30; "Podcast" with podcast type "2"
     * gives 16; "Contact" gives 19 while the screen is locked and 12 otherwise.
     */
    override fun getItemViewType(position: Int): Int {
        val music = getChat(position)?.music?.type
        val musicInfo = getChat(position)?.musicInfo?.type
        val podcastType = getChat(position)?.podcast?.type
        val podcastInfoType = getChat(position)?.podcastInfo?.type
        if (getChat(position) == null) return 1
        return when (getChat(position)?.responseType) {
            "ImageSearch" -> 41
            "NewsSearch" -> 43
            "VideoSearch" -> 42
            "WebSearch" -> 40

            "Music" -> {
                // musicInfo.type takes precedence over music.type. When both are null the result
                // is 32, and any value other than 1, 2 or 3 gives 10.
                when (musicInfo) {
                    1 -> 32
                    2 -> 30
                    3 -> 30
                    null -> when (music) {
                        1 -> 32
                        2 -> 30
                        3 -> 30
                        null -> 32
                        else -> 10
                    }
                    else -> 10
                }
            }

            "Podcast" -> {
                // podcast.type is compared as text ("1", "2") and podcastInfo.type as a number.
                // When both are null the result is 33, whatever the length of favoritePodcastUrl,
                // because that when has only an else branch.
                when (podcastType) {
                    "1" -> 33
                    "2" -> 16
                    null -> when (podcastInfoType) {
                        1 -> 33
                        2 -> 16
                        null -> run {
                            when (getChat(position)?.favoritePodcastUrl?.length) {
                                else -> 33
                            }
                        }
                        else -> 10
                    }
                    else -> 10
                }
            }

            "Text" -> 3
            "Image" -> 2
            "VOD" -> 14
            "News" -> 13
            "CLEAR_CONTEXT" -> 4
            "AOD" -> 11
            "Credit" -> 8
            "Contact" -> {
                // The KeyguardManager is fetched once from the application and cached in
                // KeyguardLockHolder. While the keyguard is locked, Contact and Navigation rows
                // both become type 19, which onCreateViewHolder builds as a WakeWordViewHolder.
                if (keyguardManager == null) {
                    keyguardManager = AppGlobals.getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                }
                if (keyguardManager!!.isKeyguardLocked) 19 else 12
            }
            "Loading" -> 6
            "Cinema" -> 20
            "RELATED_QUESTION" -> 5
            "SearchProduct" -> 21
            "Operator" -> 9
            "Visual" -> 7
            "Navigation" -> {
                if (keyguardManager == null) {
                    keyguardManager = AppGlobals.getApplication().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                }
                if (keyguardManager!!.isKeyguardLocked) 19 else 18

            }
            else -> 10
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }


    /**
     * The branch is chosen by holder.itemViewType, which is the type the holder was created for,
     * so each cast depends on onCreateViewHolder building that class for that number. Type 1 has
     * no branch here, and types 4 and 5 only cast, so those rows are not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val chat = chats[position]
        when (holder.itemViewType) {
            2 -> {
                (holder as VoiceChatViewHolder3).bind(
                    chat, position, holder
                )
            }

            7 -> {
                (holder as ChatVoiceViewHolder).bind(chat, position)
            }

            14 -> {
                (holder as VoiceChatViewHolder).bind(
                    chat, position, holder
                )
            }

            16 -> {
                val friendPodcastViewHolder = (holder as ChatComposeHolder)
                friendPodcastViewHolder.bindChat(chat)
            }

            33 -> {
                val friendPodcastViewHolder = (holder as ChatComposeHolder3)
                friendPodcastViewHolder.bindChat(chat)
            }

            11 -> {
                (holder as MusicChatViewHolder).bind(holder,chat)
            }

            30 -> {
                val friendPodcastViewHolder = (holder as ChatComposeHolder2)
                friendPodcastViewHolder.bindChat(chat)
            }

            17 -> {
                (holder as ChatItemViewHolder).bind(chat, position)

            }

            32 -> {
                (holder as ComposeVoiceViewHolder)
                    .bind(chat)

            }

            21 -> {
                (holder as ChatItemHolder).bind(chat)

            }

            18 -> {
                (holder as ChatViewHolder3).bindChat(chat)
            }

            20 -> {
                (holder as VoiceChatViewHolder2).bind(
                    chat
                )
            }

            12 -> {
                (holder as ChatViewHolder2).bindChat(chat)
            }

            // The search-result rows (40 to 43) also receive the base adapter's muted value on
            // every bind.
            41 -> {
                (holder as ChatViewHolder).bind(chat, muted)
            }

            42 -> {
                (holder as ChatStateHolder).updateChat(chat, muted)
            }

            43 -> {
                (holder as NewsSearchViewHolder).bind(chat, muted)
            }

            40 -> {
                (holder as WebSearchViewHolder).bind(chat, muted)
            }

            8 -> {
                (holder as ChatMessageViewHolder).bind(chat, position)
            }

            10 -> {
                (holder as BotMessageViewHolder).bindChat(chat)
            }

            3 -> {
                val messageHolder = holder as ChatMessageViewHolder2
                // آیا این اولین پیام کاربر (غیر از نشانگر تایپ) در لیست است
                val isFirstUserChat = if (!chat.isAssistant) {
                    val firstUserChat = chats.firstOrNull { !it.isAssistant && it.id != "TYPING_INDICATOR_ID" }
                    firstUserChat?.id == chat.id
                } else {
                    false
                }
                messageHolder.bind(
                    chat,
                    position,
                    holder,
                    isFirstUserChat,
                    false
                )
                val id = chat.id
                if (id != null) {
                    // برای چت با شناسه 0 دکمه‌ها مخفی می‌شوند
                    val actionsContainer = messageHolder.itemView.findViewById<View>(R.id.actions_container)
                    // Visibility is set in both directions because holders are reused: without the
                    // VISIBLE branch, a row recycled from the id "0" chat would keep its actions
                    // hidden.
                    if (id == "0") {
                        actionsContainer?.visibility = View.GONE
                    } else {
                        actionsContainer?.visibility = View.VISIBLE
                    }
                }
            }

            4 -> {
                (holder as EmptyChatViewHolder)
            }

            5 -> {
                (holder as EmptyChatViewHolder)
            }

            // The work is posted to the item view, so it runs after the current layout pass. Chats
            // marked as errors get no such work.
            6 -> {
                val loadingHolder = holder as LoadingImageViewHolder
                if (!chat.isError) {
                    loadingHolder.itemView.post(HolderRunnable(loadingHolder, 24, chat))
                }
            }

            9 -> {
                (holder as OperatorListViewHolder).bind(chat)
            }

            13 -> {
                (holder as ChatViewHolder4).bind(chat, position, holder)
            }

            // Texts come from AppGlobals.languages and fall back to string resources when a key is
            // missing. The click listener is rebuilt on every bind, so it always carries the chat
            // currently shown.
            19 -> {
                val wakeWordHolder = holder as WakeWordViewHolder
                val binding = wakeWordHolder.binding
                val holderContext = wakeWordHolder.context
                binding.messageText.text = AppGlobals.languages["bot_text_wakeword"]?.value
                    ?: holderContext.getString(R.string.bot_text_wakeWord)
                val buttonText = AppGlobals.languages["btn_wakeWord"]?.value
                    ?: holderContext.getString(R.string.btn_wakeWord)
                val actionButton = binding.actionButton
                actionButton.text = buttonText
                actionButton.setOnClickListener(HolderClickListener(wakeWordHolder, 12, chat))
            }
        }
    }


    /**
     * item_wake_word_text is inflated up front and used only by the else branch; the branches
     * below shadow it with their own view. XML rows are inflated with attachToRoot false, and
     * Compose rows are built on a fresh ComposeView or SafeComposeView. Every branch receives this
     * adapter, so holders can call back into it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_wake_word_text, parent, false)
        context = parent.context
        val lifecycleOwner = fragmentManager
        val chatViewModel = mainViewModel
        val playerViewModel = playerViewModel

        return when (viewType) {
            7 -> ChatVoiceViewHolder(
                this,
                playerViewModel,
                context,
                PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_virtual_effect_item_row,
                    parent,
                    false
                )
            )

            3 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.item_wake_word_text,
                    parent,
                    false
                )

                ChatMessageViewHolder2(this, playerViewModel, context, view)
            }

            // Type 10 covers unknown response types and unknown music or podcast sub-types.
            10 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_unsupported,
                    parent,
                    false
                )


                BotMessageViewHolder(
                    context,
                    view, this
                )
            }

            9 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.operator_list,
                    parent,
                    false
                )


                OperatorListViewHolder(
                    view, this
                )

            }

            12 -> {

                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_contact,
                    parent,
                    false
                )

                ChatViewHolder2(this, playerViewModel, context, view)
            }

            11 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_aod_player,
                    parent,
                    false
                )


                MusicChatViewHolder(view, this)
            }

            16 -> {
                val view = ComposeView(parent.context)
                ChatComposeHolder(
                    view,
                    lifecycleOwner,
                    chatViewModel,
                    newPodcastInteractionListener,
                    this
                )
            }

            // Types 33 and 32 get callback objects, each built around this adapter with a numeric
            // selector, together with the shared view models.
            33 -> {
                val view = ComposeView(parent.context)
                ChatComposeHolder3(
                    view,
                    UiCallbackLambda(this, 2),
                    ChatActionLambda(this, 2),
                    ChatActionLambda(this, 3),
                    AdapterActionLambda(13, this),
                    chatViewModel,
                    savedMusicViewModel,
                    playerViewModel,
                    chatFragment,
                    this
                )
            }

            30 -> {
                val view = ComposeView(parent.context)
                ChatComposeHolder2(
                    view,
                    lifecycleOwner,
                    chatViewModel,
                    this
                )
            }

            32 -> {

                val view = ComposeView(parent.context)
                ComposeVoiceViewHolder(
                    view,
                    UiCallbackLambda(this, 1),
                    ChatActionLambda(this, 0),
                    ChatActionLambda(this, 1),
                    chatViewModel,
                    savedMusicViewModel,
                    playerViewModel,
                    this
                )
            }

            2 -> VoiceChatViewHolder3(
                this,
                playerViewModel,
                context,
                PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_image_item_row,
                    parent,
                    false
                )
            )

            20 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_ticket,
                    parent,
                    false
                )

                VoiceChatViewHolder2(
                    view,
                    this,
                    lifecycleOwner,
                    chatViewModel,
                    playerViewModel
                )
            }

            13 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_row,
                    parent,
                    false
                )

                ChatViewHolder4(
                    context,
                    view,
                    this, true, playerViewModel
                )
            }

            14 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_vod,
                    parent,
                    false
                )

                VoiceChatViewHolder(
                    context,
                    view,
                    this, true, playerViewModel
                )
            }

            21 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_product,
                    parent,
                    false
                )
                ChatItemHolder(
                    view,
                    this, lifecycleOwner, chatViewModel, playerViewModel)
            }

            40 -> {
                WebSearchViewHolder(SafeComposeView(parent.context), this)
            }

            41 -> {
                ChatViewHolder(SafeComposeView(parent.context), this)
            }

            42 -> {
                ChatStateHolder(SafeComposeView(parent.context), this)
            }

            43 -> {
                NewsSearchViewHolder(SafeComposeView(parent.context), this,)
            }

            8 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.item_charge_list,
                    parent,
                    false
                )

                ChatMessageViewHolder(
                    this,
                    playerViewModel,
                    context,
                    view
                )
            }

            18 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_navigation,
                    parent,
                    false
                )

                ChatViewHolder3(
                    view, this, lifecycleOwner,
                    playerViewModel
                )
            }

            // Type 1 is the type getItemViewType returns when getChat yields null.
            1 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.item_load_more,
                    parent,
                    false
                )
                LoadMoreViewHolder(view)
            }

            6 -> {
                LoadingImageViewHolder(
                    PersianCalendarMath.inflate(
                        parent,
                        R.layout.chat_load_image,
                        parent,
                        false
                    ),
                    this, mainViewModel
                )
            }

            19 -> {
                WakeWordViewHolder(
                    context, PersianCalendarMath.inflate(
                        parent,
                        R.layout.wake_word_exception,
                        parent,
                        false
                    ), this
                )
            }

            // Types 4 (CLEAR_CONTEXT) and 5 (RELATED_QUESTION) share the empty layout and the same
            // holder class.
            4 -> {
                EmptyChatViewHolder(
                    PersianCalendarMath.inflate(
                        parent,
                        R.layout.chat_item_empty,
                        parent,
                        false
                    )

                )
            }

            5 -> {
                EmptyChatViewHolder(
                    PersianCalendarMath.inflate(
                        parent,
                        R.layout.chat_item_empty,
                        parent,
                        false
                    )

                )
            }

            17 -> {
                val view = PersianCalendarMath.inflate(
                    parent,
                    R.layout.chat_item_promotion,
                    parent,
                    false
                )

                ChatItemViewHolder(this, playerViewModel, context, view)
            }

            else -> ChatMessageViewHolder2(this, playerViewModel, context, view)
        }
    }

    /**
     * Runs before a holder is reused. Coroutine scopes and jobs are cancelled, so work started
     * while the holder showed one chat cannot update it after it is rebound to another. The charge
     * adapter of a ChatMessageViewHolder is given an empty list.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MusicChatViewHolder) {
            holder.scope.cancel(null)
        }
        if (holder is ChatMessageViewHolder) {

        val kx = holder.chargeAdapter
        if (kx != null) {
        kx.items = ArrayList<Any?>()
        kx.notifyDataSetChanged()
        kx.notifyDataSetChanged()
    }
        }
        if (holder is ChatItemViewHolder) {
            holder.scope.cancel(null)

        }
        if (holder is VoiceChatViewHolder2) {
        holder.playbackJob?.cancel()
        }
        if (holder is ChatItemHolder) {
        holder.loadJob?.cancel()
        }
    }

}
