/*
 * Drives the chat screen's RecyclerView. Each Chat in the shared `chats` list is mapped to a view
 * type from its responseType, sub-type, attachment and action fields, then given a matching holder
 * that is created and bound here. `insertChat`, `addChats` and `prependChats` change that same
 * list in place, merging streamed updates into rows that are already listed by id and request ids.
 * A per-chat queue of voice items plays answers' voices one after another, pausing the music
 * player and PlayerHolder while it runs and resuming them when the queue ends. The adapter also
 * serves as the selection ActionMode callback, copying the selected messages to the clipboard.
 * `recyclerView` is set on attach and is needed by the methods that look up visible holders, and
 * the list gets one extra footer row while `hasFooter` is set and `footerHeight` is above zero.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.text.InputFilter
import android.view.ActionMode
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.charge.MessageSubType
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.ChatVoiceItem
import com.ixnevia.zigap.model.chat.DeliverType
import com.ixnevia.zigap.model.featureflags.FeatureFlagManager
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.main.MainViewModel
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern

/**
 * The same ArrayList is handed to the base VoicePlaybackAdapter and exposed as `chats`, `chatList`
 * and `items`, so every insert, removal or merge here is seen by all of them. Each change must be
 * followed by the matching notify call.
 */
class ChatAdapter2(
    @JvmField val chats: ArrayList<Chat>, private val chatFragment: Fragment, val host: FragmentActivity,
    albumInteractionListener: ActionListener, private val newPodcastInteractionListener: ChatCallbacks, private val viewModel: MainViewModel,
    private val savedMusicViewModel: SavedMusicViewModel, private val playerViewModel: MusicPlayerViewModel
): VoicePlaybackAdapter(chats, chatFragment, host, playerViewModel) {
    /** The chat screen the list is shown in, set by the screen (null in other screens); the video row reads it as a field. */
    @JvmField var fragment: ChatFragment? = null
    /**
     * Alias of `fragment`: reading or writing either one uses the same field.
     */
    var ownerFragment: ChatFragment?
        get() = fragment
        set(value) { fragment = value }
    /** The banks looked up by card number (loadBankInfo), null for a number the server has no bank for. */
    val pendingMap = HashMap<String, com.ixnevia.zigap.model.card.BankInfoResponse?>()
    /**
     * While true, `onActionItemClicked` returns true at once, so no action item, copy included,
     * has any effect and `onActionClick` is not called.
     */
    private var actionLocked = false
    /**
     * Assigned from the parent in every `onCreateViewHolder`. `onActionItemClicked` reads it for
     * the "copied" string, so at least one holder must have been created before a copy action
     * runs.
     */
    private lateinit var context: Context
    /**
     * Holders that `onDestroyActionMode` repaints transparent when selection mode ends.
     */
    val selectedHolders = ArrayList<RecyclerView.ViewHolder>()
    /**
     * Related-question rows pass their own position and text. The Compose music and podcast rows
     * (types 32 and 33) always pass 1 and the chat's text, or an empty string.
     */
    var onItemClick: ((position: Int, searchQuery: String) -> Unit)? = null
    var onStopClick: (() -> Unit)? = null
    var onItemSelected: ((position: Int) -> Unit)? = null
    /**
     * Reads and writes go through `longClickAction`, so no field named onItemLongClick is added to
     * this class.
     */
    var onItemLongClick: ((position: Int, searchQuery: String) -> Unit)?
        get() = longClickAction
        set(value) {
            longClickAction = value
        }
    /** onItemLongClick's value, kept apart so the JVM field of that name is the base adapter's (ClickActionListener2 0 reads it). */
    private var longClickAction: ((position: Int, searchQuery: String) -> Unit)? = null
    /**
     * Called by the Compose music and podcast rows (types 32 and 33) with the chat whose play
     * control was tapped.
     */
    var onPlayClick: ((Chat) -> Unit)? = null
    /** What the pay message rows' controls do (the card-to-card screen sets them). */
    @JvmField val payRow = PayRowControls()
    var onChatAction: ((Chat) -> Unit)? = null
    /**
     * Compose rows 32 and 33 call this as their view-count callback, looking it up at call time.
     */
    var onFeedbackClick: (() -> Unit)?
        get() = feedbackAction
        set(value) {
            feedbackAction = value
        }
    /** onFeedbackClick's value, kept apart so the JVM field of that name is the base adapter's (ClickRouter 27 reads it). */
    private var feedbackAction: (() -> Unit)? = null
    /**
     * Receives true when the selection ActionMode is created and false when it is destroyed.
     */
    var onSelectionStart: ((Boolean) -> Unit)? = null
    /**
     * Receives every action-item click before the copy item is handled, but not while
     * `actionLocked` is set.
     */
    var onActionClick: ((MenuItem?) -> Unit)? = null

    /**
     * Also read and written as `asrListening`, so both names share one value.
     */
    @JvmField var hasMore: Boolean = false
    /**
     * Set by `setTypingState` and cleared by `clearChats`. `setTypingState` does nothing when
     * asked for the value this already holds.
     */
    @JvmField var typingActive = false
    /**
     * True from the moment a voice starts through `playVoice`, `playVoiceList` or `playNextVoice`
     * until the queue runs out or playback is stopped or toggled off.
     */
    @JvmField var voicePlaying = false
    /**
     * Voice items gathered per chat id for queued playback. Items with a non-null order are added
     * only if that order is not already in the list, and `playNextVoice` plays them sorted by
     * order.
     */
    private val voicesByChatId = LinkedHashMap<String, ArrayList<ChatVoiceItem>>()
    /**
     * Orders already played for the chat in `pendingChatId`. Cleared whenever playback ends, is
     * stopped, or `autoPlayVoice` switches to another chat.
     */
    private val playedOrders = LinkedHashSet<Int>()
    /**
     * Handed to every OTP holder (type 36) as it is created.
     */
    @JvmField val otpMap = LinkedHashMap<String, Long>()
    private val itemStates = LinkedHashMap<String, Any>()
    private var selectedPosition = -1
    /**
     * The chat `autoPlayVoice` last switched to. An update for any other id releases the current
     * voice and starts over for the new chat.
     */
    private var activeVoiceId: String? = null
    /**
     * Compared with `chat.id.toString()` by attached-file rows (type 44), which switch to edit
     * mode when the two match.
     */
    @JvmField var editingChatId: String? = null
    /** Set while a session's first history page replaces the list. */
    var loadingHistory = false
    /** The chat's auto-TTS switch: while set, answers' voices are not auto-played. */
    var autoPlayDisabled = false
    /** False from a sent question until its answer finishes. */
    var responseCompleted = true
    /** True until the first message of the session is listed. */
    var emptyState = true
    /** True while an answer is being made into a shared image. */
    var isSharing = false
    /** Mirrors the speech input, so video rows pause while the user speaks (the rows read it as hasMore). */
    var asrListening: Boolean
        get() = hasMore
        set(value) { hasMore = value }
    /** The list under the name the Compose rows read it by. */
    @JvmField val chatList: ArrayList<Chat> = chats

    /**
     * From now on `autoPlayVoice` returns at once. A voice that is already playing is not stopped
     * by this.
     */
    fun disableAutoPlay() {
        autoPlayDisabled = true
    }

    fun enableAutoPlay() {
        autoPlayDisabled = false
    }

    /** Deleted selected messages end the selection mode. */
    fun onChatsDeleted() {
        // Finishing the mode runs `onDestroyActionMode`, which also clears the selection state,
        // resets `muted` and redraws every row.
        selectedItems.clear()
        actionMode?.finish()
    }
    /**
     * Redraws the previously edited row, if it is still listed, and then the given row, so only
     * one row shows the edit controls. `position` is trusted to be the row of `chatId` and is not
     * checked.
     */
    fun setEditingChat(position: Int, chatId: String?) {
        val oldId = editingChatId
        editingChatId = chatId
        oldId?.let { old ->
            val oldPos = chats.indexOfFirst { it.id == old }
            if (oldPos != -1) notifyItemChanged(oldPos)
        }
        notifyItemChanged(position)
    }
    /** The rows' edit menu item, under its callers' name. */
    fun startEdit(position: Int, chatId: String) = setEditingChat(position, chatId)

    /**
     * Redraws only the row that was being edited. If that chat is no longer listed, nothing is
     * redrawn.
     */
    fun clearEditingChat() {
        val oldId = editingChatId
        editingChatId = null
        oldId?.let { old ->
            val oldPos = chats.indexOfFirst { it.id == old }
            if (oldPos != -1) notifyItemChanged(oldPos)
        }
    }

    // Converts Persian and Arabic digits to ASCII and keeps only the digits.
    fun extractDigits(input: String?): String {
        // Null or empty input gives an empty string.
        if (input.isNullOrEmpty()) return ""
        val normalized = input
            .replace('۰', '0')
            .replace('۱', '1')
            .replace('۲', '2')
            .replace('۳', '3')
            .replace('۴', '4')
            .replace('۵', '5')
            .replace('۶', '6')
            .replace('۷', '7')
            .replace('۸', '8')
            .replace('۹', '9')
            .replace('٠', '0')
            .replace('١', '1')
            .replace('٢', '2')
            .replace('٣', '3')
            .replace('٤', '4')
            .replace('٥', '5')
            .replace('٦', '6')
            .replace('٧', '7')
            .replace('٨', '8')
            .replace('٩', '9')
        // `isDigit` is Unicode-aware, so digits from scripts not replaced above pass through
        // unchanged. Example: "۱۲-34" becomes "12-34" after replacement and then "1234" after
        // filtering.
        return normalized.filter { it.isDigit() }
    }

    /**
     * Shared helpers: one sets views' enabled state, the other strips Markdown and HTML from
     * message text before it is copied.
     */
    companion object {
        /**
         * Enabled views get alpha 1.0 and disabled views 0.5. Clickability is changed together
         * with the enabled state, so a disabled view ignores taps even if it has a listener.
         */
        fun setViewsEnabled(views: List<View>, isEnabled: Boolean) {
            if (isEnabled) {
                for (view in views) {
                    view.isEnabled = true
                    view.isClickable = true
                    view.alpha = 1.0f
                }
            } else {
                for (view in views) {
                    view.isEnabled = false
                    view.isClickable = false
                    view.alpha = 0.5f
                }
            }
        }
        /**
         * تابع برای حذف فرمت های Markdown از یک رشته و بازگرداندن متن خام.
         */
        fun stripMarkdown(str: String?): String {
            // Steps run in a fixed order on one working string: Markdown links, HTML anchors,
            // headers, bold, italic, bullets, numbered items, rules, leftover HTML, then
            // blank-line collapsing and trimming. Example: "## **Hi** [site](x)" becomes "**Hi**
            // [site](x)" after the header step... in fact links go first, giving "## **Hi** site",
            // then "**Hi** site", then "Hi site".
            if(str.isNullOrEmpty())
                return ""
            var cleanString: String = str

            // 1. حذف لینک‌ها یا جایگزینی با متن
            // فرمت: [متن لینک](آدرس) -> خروجی: متن لینک
            val linkPattern = Pattern.compile("\\[(.*?)\\]\\(.*?\\)")
            // `$1` keeps only the bracketed link text and drops the target.
            cleanString = linkPattern.matcher(cleanString).replaceAll("$1")

            // 1b. Remove HTML anchor tags, keeping inner text
            cleanString = Pattern.compile("<a [^>]*>(.*?)</a>", Pattern.CASE_INSENSITIVE or Pattern.DOTALL or Pattern.UNICODE_CASE)
                .matcher(cleanString).replaceAll("$1")

            // 2. حذف هدرها (خطوط با # شروع می‌شوند)
            // در حالت MULTILINE، ^ به ابتدای هر خط اشاره دارد
            val headerPattern = Pattern.compile("(?m)^#+\\s*(.*)")
            // Multiline mode applies `^` to every line. Example: "### Title" becomes "Title".
            cleanString = headerPattern.matcher(cleanString).replaceAll("$1")

            // 3. حذف بولد و ایتالیک
            // بولد: **متن**
            val boldPattern = Pattern.compile("\\*\\*(.*?)\\*\\*")
            // Runs before the single-marker italic pass, so a double-asterisk pair is removed as
            // one unit and its inner text is kept.
            cleanString = boldPattern.matcher(cleanString).replaceAll("$1")

            // ایتالیک: *متن* یا _متن_
            val italicPattern = Pattern.compile("[*_](.*?)[*_]")
            // Any * or _ is paired lazily with the next * or _, and both are dropped while the
            // text between them is kept.
            cleanString = italicPattern.matcher(cleanString).replaceAll("$1")

            // 5. حذف لیست‌های نقطه‌ای و شماره‌دار
            // لیست نقطه‌ای: - یا * در ابتدای خط
            val bulletPattern = Pattern.compile("(?m)^[*-]\\s+(.*)")
            // Example: "- item" or "* item" at the start of a line becomes "item". The later
            // leftover-HTML step does not restore the marker.
            cleanString = bulletPattern.matcher(cleanString).replaceAll("$1")
            // لیست شماره‌دار: 1. یا 42. در ابتدای خط
            val numberedPattern = Pattern.compile("(?m)^\\d+\\.\\s+(.*)")
            // Example: "42. step" at the start of a line becomes "step".
            cleanString = numberedPattern.matcher(cleanString).replaceAll("$1")

            // 6. حذف خطوط جداکننده (---, ***, ___)
            val hrPattern = Pattern.compile("(?m)^[-*_]{3,}\\s*$")
            // A line made only of three or more -, * or _ characters is emptied. The blank line
            // left behind is merged by the final blank-line collapse, which turns "a\n\n\nb" into
            // "a\nb".
            cleanString = hrPattern.matcher(cleanString).replaceAll("")

            // 7. Remove Remaining HTML Tags and decode entities
            cleanString = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Html.fromHtml strips any remaining tags and decodes entities such as &amp;.
                Html.fromHtml(cleanString, Html.FROM_HTML_MODE_LEGACY).toString()
            } else {
                // Before API 24 the one-argument overload is used; it is deprecated but still
                // removes tags and decodes entities.
                @Suppress("DEPRECATION")
                Html.fromHtml(cleanString).toString()
            }

            // 8. Cleanup extra empty lines
            // جایگزینی چند خط خالی متوالی با یک خط خالی
            cleanString = Pattern.compile("(\n\\s*){2,}").matcher(cleanString).replaceAll("\n")

            // 9. Trim whitespace from start and end
            return cleanString.trim()
        }
    }
    /**
     * Sets `highlightedState` to true on every video-search holder (ChatStateHolder) that is
     * currently attached as a child. Holders that are off screen or in the recycled pool are not
     * reached. Returns quietly if no RecyclerView has been attached yet.
     */
    fun resetVideoPlayers() {
        // Guards the lateinit field, which is set only in `onAttachedToRecyclerView`.
        if (!::recyclerView.isInitialized) return
        val rv = recyclerView
        for (i in 0 until rv.childCount) {
            val child = rv.getChildAt(i)
            val vh = rv.getChildViewHolder(child) as? ChatStateHolder ?: continue
            vh.highlightedState.value = true
        }
    }

    /**
     * Set in `onAttachedToRecyclerView`. `finishAssistantMessage` reads it without a check and
     * `notifyVideoHolders` inside a catch, so both expect the adapter to be attached first.
     */
    lateinit var recyclerView: RecyclerView

    // Height of the footer spacer shown after the last chat.
    @JvmField var footerHeight = 0
    /**
     * Only when this is set and `footerHeight` is above zero does `getItemCount` add a row at
     * position `chats.size` that is bound as a spacer of that height.
     */
    @JvmField var hasFooter = false

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Only the most recently attached RecyclerView is kept.
        this.recyclerView = recyclerView
    }

    private val typingText = "دارم فکر می\u200cکنم"

    /**
     * The checks run in priority order and the first match wins: footer, actions, out-of-range
     * position, typing indicator, user attachments, finance types, and finally the responseType
     * table. Example: a user chat with responseType "Text" and a non-empty imageUrls becomes 44,
     * not 3, because the attachment check comes first.
     */
    override fun getItemViewType(position: Int): Int {
        // If we have cached footer height and this is the last position, return footer type
        if (hasFooter && footerHeight > 0 && position == chats.size) {
            return 999  // Footer view type
        }

        val chat = getChat(position)
        val actions = chat?.actions
        // Example: actions of types [2, 5] force the unsupported row 10 whatever the responseType.
        // A single action of type 0 or 1 lets the remaining checks decide.
        if (!actions.isNullOrEmpty() && actions.none { it.type == 0 || it.type == 1 }) return 10

        val musicType = getChat(position)?.music?.type
        val musicType2 = getChat(position)?.musicInfo?.type

        // `getChat` gives null only for positions outside the list, which are mapped to the
        // load-more row 1.
        val chatNull = getChat(position) ?: return 1

        // Special case for typing indicator
        if (chatNull.id == "TYPING_INDICATOR_ID") return 100

        // Only user messages reach the attachment checks. An assistant chat with images or files
        // goes on to the responseType table.
        if (!chatNull.isAssistant) {
            val hasSessionFiles = !chatNull.sessionFiles.isNullOrEmpty()
            val hasImages = !chatNull.imageUrls.isNullOrEmpty()
            val hasFileName = !chatNull.fileName.isNullOrBlank()
            val isUserFile = chatNull.responseType == "USER_FILE" || chatNull.responseType == "Document"

            if (hasSessionFiles || hasImages || hasFileName || isUserFile) {
                return 44 // USER_ATTACHED_ITEM
            }
        }

        // Example: "FINANCE_TYPE_2_SUCCESS" maps to 34 and "FINANCE_TYPE_6" to 37. Any other
        // FINANCE_TYPE_ value, such as "FINANCE_TYPE_1", falls back to the text row 3.
        if (chatNull.responseType?.startsWith("FINANCE_TYPE_") == true) {
            return when (chatNull.responseType) {
                "FINANCE_TYPE_2", "FINANCE_TYPE_2_SUCCESS", "FINANCE_TYPE_3" -> 34
                "FINANCE_TYPE_4" -> 35
                "FINANCE_TYPE_5" -> 36
                "FINANCE_TYPE_6" -> 37
                else -> 3
            }
        }

        // A null or unlisted responseType reaches `else` and becomes the unsupported row 10. For
        // "Image", a chat with no URLs that is not an error shows the loading-image row 6;
        // otherwise the image row 2 is used.
        return when (chatNull.responseType) {
            "AOD" -> 11
            "VOD" -> 14
            "Image" ->  if(chatNull.imageUrls.isNullOrEmpty() && !chatNull.isError) 6 else 2
            "ImageSearch" ->  41
            "VideoSearch" ->  42
            "NewsSearch" ->  43
            "Podcast" -> {
                // `podcast.type` is a String and `podcastInfo.type` an Int. When the string form
                // is present it decides alone, even if the Int form would map to something else.
                val podcastType = getChat(position)?.podcast?.type
                val podcastInfoType = getChat(position)?.podcastInfo?.type
                if (podcastType != null) {
                    when (podcastType) {
                        "1" -> 33
                        "2" -> 16
                        else -> 10
                    }
                } else if (podcastInfoType == null) {
                    // With neither type present, the podcast falls back to row 33, the same row as
                    // type 1.
                    33
                } else {
                    when (podcastInfoType) {
                        1 -> 33
                        2 -> 16
                        else -> 10
                    }
                }
            }
            "Loading" -> 6
            "Contact" -> 12
            "Navigation" -> 18
            "CLEAR_CONTEXT" -> 4
            "RELATED_QUESTION" -> 5
            "Text" -> 3
            "Operator" -> 9
            "Credit" -> 8
            "SearchProduct" -> 20
            "Cinema" -> 19
            "News" -> 13
            "WebSearch" -> 40
            "Promotion" -> 17
            "Visual" -> 7
            "PROMOTE" -> {
                // Promoted content reuses the image, text, music and video rows. An unknown
                // sub-type becomes the unsupported row 10.
                val subType = chatNull.messageSubType

                when {
                    subType == MessageSubType.PromoteImage.value -> 2 // نمایش تصویر
                    subType == MessageSubType.PromoteText.value -> 3  // نمایش متن
                    subType == MessageSubType.PromoteAod.value -> 11   // نمایش موزیک
                    subType == MessageSubType.PromoteVod.value -> 14
                    else -> {
                        10
                    }
                }
            }
            "Music" -> {
                // `musicInfo.type` is checked before `music.type`. Types 2 and 3 share row 30, a
                // missing type means 32, and any other value means 10.
                if(musicType2 != null){
                    when (musicType2) {
                        1 -> 32
                        2 -> 30
                        3 -> 30
                        else -> 10
                    }
                }else {
                    if (musicType == null) 32
                    else {
                        when (musicType) {
                            1 -> 32
                            2 -> 30
                            3 -> 30
                            else -> 10
                        }
                    }
                }
            }
            else -> 10
        }
    }
    /**
     * The Compose search rows (types 40 to 43) are never tinted. Every other row is painted violet
     * when its chat is in `selectedItems`, and transparent otherwise, which clears a tint left by
     * a recycled holder.
     */
    fun refreshSelection(holder: RecyclerView.ViewHolder, chat: Chat) {

        if (holder is WebSearchViewHolder || holder is NewsSearchViewHolder
            || holder is ChatViewHolder || holder is ChatStateHolder
        )
            return

        // `contains` uses Chat equality, so the chat must be the same one, or an equal one, to the
        // object stored when it was selected.
        if (selectedItems.contains(chat))
            updateSelection(holder, R.color.violet_select_item, true)
        else
            updateSelection(holder, R.color.transparent, false)
    }

    /**
     * These three overrides give the base adapter this adapter's fragment, list and activity.
     */
    override fun getChatFragment(): Fragment = chatFragment

    override fun getChats(): List<Chat> = chats

    override fun getHostActivity(): FragmentActivity = host

    /**
     * Returns true only when the chat is appended as a new row. It returns false when the chat
     * replaces a loading placeholder or is merged into a row that is already listed.
     */
    fun insertChat(chat: Chat): Boolean {
        // Only one "Loading" row is kept: a second loading chat overwrites the first in place and
        // skips the delivery marking and auto-play steps below.
        if (chat.responseType == "Loading") {
            val loadingIndex = chats.indexOfFirst { it.responseType == "Loading" }
            if (loadingIndex != -1) {
                chats[loadingIndex] = chat
                notifyItemChanged(loadingIndex)
                return false
            }
        }

        var existingIndex = -1
        var isNew = true
        // The first listed chat that matches is used; later matches are ignored.
        for (index in chats.indices) {
            val existing = chats[index]
            // A chat with a null id never matches on id, but it can still match on its request
            // ids.
            val sameId = chat.id != null && chat.id == existing.id
            // Two assistant chunks with different non-null ids stay separate rows even when they
            // share a request id. Example: chunks "a" and "b" with the same requestId give two
            // rows, while a chunk with no id and that requestId merges into the first one.
            val otherAssistant = chat.isAssistant && existing.isAssistant && chat.id != null && existing.id != null
                    && chat.id != existing.id
            // Request ids match only within one side, so an answer never merges into the user
            // message that shares its requestId.
            val sameRequest = chat.requestId != null && chat.requestId == existing.requestId
                    && chat.isAssistant == existing.isAssistant
            val sameClientRequest = chat.clientRequestId != null && chat.clientRequestId == existing.clientRequestId
                    && chat.isAssistant == existing.isAssistant
            if (sameId || !otherAssistant && (sameRequest || sameClientRequest)) {
                isNew = false
                existingIndex = index
                break
            }
        }

        if (isNew) {
            // Redraws the previous last user message before the new one is added, since rows that
            // depend on `isLastUserChat` change meaning once it is no longer last.
            if (!chat.isAssistant) {
                val lastUserIndex = chats.indexOfLast { !it.isAssistant && it.id != "TYPING_INDICATOR_ID" }
                if (lastUserIndex != -1) notifyItemChanged(lastUserIndex)
            }
            if (chats.isNotEmpty()) {
                val lastIndex = chats.size - 1
                val last = chats[lastIndex]
                // Applies only when the new chunk belongs to the same request as the last row,
                // matched by requestId or clientRequestId, and both are assistant chats.
                if ((last.requestId != null && last.requestId == chat.requestId
                            || last.clientRequestId != null && last.clientRequestId == chat.clientRequestId)
                    && last.isAssistant && chat.isAssistant
                ) {
                    // Voices already attached to the previous assistant chunk move to the new one
                    if (!last.voices.isNullOrEmpty()) {
                        // The voices move to the new chunk and the previous chunk's row is redrawn
                        // without them, so a request's voices stay on its newest chunk.
                        chat.voices = last.voices
                        last.voices = null
                        notifyItemChanged(lastIndex)
                    }
                }
            }
            // Appends and notifies before the follow-up redraws, so the indexes below already
            // count the new row.
            chats.add(chat)
            notifyItemInserted(chats.size - 1)
            // Finance rows check whether they are the last chat (types 34 to 36), so the latest
            // other finance row is redrawn to update that state.
            val financeIndex = chats.indexOfLast {
                it.id != chat.id && it.responseType?.startsWith("FINANCE_TYPE_") == true
            }
            if (financeIndex != -1) notifyItemChanged(financeIndex)
            // The row just above the new one is redrawn because its look can depend on what
            // follows it, as with the assistant footer visibility in `finishAssistantMessage`.
            if (chats.size > 1) notifyItemChanged(chats.size - 2)
        } else if (existingIndex != -1) {
            // Merging copies a field only when the update carries a non-null or non-empty value.
            // Example: an update with text "" and new voices keeps the old text and replaces the
            // voices.
            val existing = chats[existingIndex]
            // This is not followed by its own notify; the redraw at the end of the merge covers
            // it.
            if (!chat.text.isNullOrBlank()) existing.text = chat.text
            if (!chat.actions.isNullOrEmpty()) {
                existing.actions = chat.actions
                notifyItemChanged(existingIndex)
            }
            if (chat.feedback != null) existing.feedback = chat.feedback
            if (!chat.mobileOperatorItems.isNullOrEmpty()) {
                existing.mobileOperatorItems = chat.mobileOperatorItems
                notifyItemChanged(existingIndex)
            }
            // New voices are attached to the listed chat and queued through `autoPlayVoice` right
            // away.
            if (!chat.voices.isNullOrEmpty()) {
                existing.voices = chat.voices
                autoPlayVoice(existing)
            }
            if (chat.payMessage != null) existing.payMessage = chat.payMessage
            if (!chat.contacts.isNullOrEmpty()) existing.contacts = chat.contacts
            // A changed responseType also marks the chat live. The OTP row (type 36) is active
            // only while the chat is live and last.
            if (chat.responseType != null && existing.responseType != chat.responseType) {
                existing.responseType = chat.responseType
                existing.isLiveMessage = true
            }
            if (chat.isUpdatedMemory) existing.isUpdatedMemory = true
            if (chat.isMemoryFull) existing.isMemoryFull = true
            // Always copied, unlike the other fields, so an update can also set a finished chat
            // back to unfinished.
            existing.finished = chat.finished
            if (chat.music != null) existing.music = chat.music
            if (chat.podcast != null) existing.podcast = chat.podcast
            if (!chat.imageUrls.isNullOrEmpty()) existing.imageUrls = chat.imageUrls
            if (!chat.sessionFiles.isNullOrEmpty()) existing.sessionFiles = chat.sessionFiles
            if (!chat.fileName.isNullOrBlank()) existing.fileName = chat.fileName
            if (!chat.fileExtension.isNullOrBlank()) existing.fileExtension = chat.fileExtension
            // Puts back the same object, so the list is unchanged and only the redraw below
            // matters.
            chats[existingIndex] = existing
            notifyItemChanged(existingIndex)
        }

        // An assistant answer marks the user message it replies to as delivered
        if (chat.isAssistant && chat.clientRequestId != null) {
            // Marks as delivered the first user message whose id or clientRequestId equals the
            // answer's clientRequestId.
            for (index in chats.indices) {
                val userChat = chats[index]
                if (!userChat.isAssistant && (userChat.id == chat.clientRequestId
                            || userChat.clientRequestId == chat.clientRequestId)
                ) {
                    userChat.deliverType = DeliverType.DELIVER
                    notifyItemChanged(index)
                    break
                }
            }
        }
        // Server chats other than related questions go to auto-play. After a merge,
        // `autoPlayVoice` can run twice for one update, but voices are collected by chat id and
        // deduplicated by order, so nothing is queued twice.
        if (chat.responseType != "RELATED_QUESTION" && chat.type == "server") {
            autoPlayVoice(chat)
        }
        // A merged update or a replaced loading row returns false, even though the delivery
        // marking and auto-play above may still have run.
        return isNew
    }

    /**
     * Appends the chats whose id is not listed yet, then checks the shared pending card-pay chat.
     */
    fun addChats(newChats: List<Chat>) {
        // Empty input returns at once, with no notify and no pending-chat check.
        if (newChats.isEmpty()) return
        // Deduplicate by id
        val deduped = newChats.filter { newC -> chats.none { it.id == newC.id } }
        // Only ids already listed are filtered out. Two chats in `newChats` that share an id are
        // both appended.
        if (deduped.isEmpty()) return
        // The range notify starts at the old size, since the new chats go after every existing
        // row.
        val start = chats.size
        chats.addAll(deduped)
        notifyItemRangeInserted(start, deduped.size)
        // Check if a pending card-pay chat arrived
        AppState2.pendingChat?.let { pending ->
            if (deduped.any { it.id == pending.id }) {
                // The pending chat was in this batch, so only a service-call event is emitted on
                // the main dispatcher. This `return` leaves `addChats` itself.
                CoroutineScope(Dispatchers.Main).launch { AppState2.emit(AppEvent.ServiceCall()) }
                return
            }
            // The pending chat is already listed from an earlier call, so nothing is done.
            if (chats.any { it.id == pending.id }) return
            // The pending chat is missing, so it is inserted through `insertChat` once the main
            // dispatcher runs the coroutine, after this call has returned.
            CoroutineScope(Dispatchers.Main).launch { insertChat(pending) }
        }
    }

    /**
     * Resets `typingActive` so a later `setTypingState(true)` is not ignored as unchanged. The
     * footer setting is kept, so a footer row can remain alone.
     */
    fun clearChats() {
        typingActive = false
        chats.clear()
        notifyDataSetChanged()
    }

    /**
     * Older chats go to the top in the order given. Chats whose id is already listed are dropped,
     * and an empty result notifies nothing.
     */
    fun prependChats(olderChats: List<Chat>) {
        if (olderChats.isEmpty()) return
        val dedupedOlder = olderChats.filter { old -> chats.none { it.id == old.id } }
        if (dedupedOlder.isEmpty()) return
        // Every existing row moves down by the number of rows added, and one range notify at
        // position 0 reports the whole shift.
        chats.addAll(0, dedupedOlder)
        notifyItemRangeInserted(0, dedupedOlder.size)
    }

    /**
     * Queues a chat's voices and starts them when nothing is playing. It runs only if auto-play is
     * not disabled, the chat has an id, the user setting enables TTS auto-play and the
     * "tts_menu_enabled" flag is on (default true). Example: a new chat "42" with voices of order
     * 2 and 1 becomes active, `playedOrders` is cleared, other players are paused, and
     * `playNextVoice` starts order 1 first.
     */
    fun autoPlayVoice(chat: Chat) {
        if (autoPlayDisabled || chat.id == null) return
        // A null user setting counts as auto-play off.
        val setting = AppState.userSetting
        if (setting?.ttsAutoPlay == true
            && FeatureFlagManager.featureEnabledForThisVersion("tts_menu_enabled", true)
        ) {
            val chatId = chat.id.toString()
            // The list is created on first use and kept per chat id, so later updates add to the
            // same queue.
            val list = voicesByChatId.getOrPut(chatId) { ArrayList() }
            chat.voices?.forEach { item ->
                if (item.order != null) {
                    val orders = list.mapNotNull { it.order }
                    if (!orders.contains(item.order)) list.add(item)
                }
            }
            // A voice counts as playable when it has an order and a link and, for the chat already
            // active, its order has not been played yet. Only when something is playable are the
            // other players paused.
            val hasPlayable = list.any { item ->
                val order = item.order
                val link = item.link
                order != null && (chatId != activeVoiceId || !playedOrders.contains(order)) && !link.isNullOrEmpty()
            }
            // Switching chats releases the current voice and resets the playing, paused, pending
            // and played state before the new chat takes over.
            if (chatId != activeVoiceId) {
                VoicePlayer.release()
                voicePlaying = false
                paused = false
                pendingChatId = chatId
                playedOrders.clear()
                activeVoiceId = chatId
                // Each pause sets a pending flag, so the end of voice playback shows the ad or
                // resumes PlayerHolder again.
                if (hasPlayable) {
                    if (playerViewModel.loadingState.value) {
                        playerViewModel.pause()
                        pendingDownload = true
                    }
                    if (PlayerHolder.isPlaying()) {
                        PlayerHolder.pausePlayback()
                        pendingExport = true
                    }
                }
            } else if (hasPlayable && !paused) {
                // For the chat already active, other players are paused only if something new is
                // playable and the user has not paused voice playback.
                if (playerViewModel.loadingState.value) {
                    playerViewModel.pause()
                    pendingDownload = true
                }
                if (PlayerHolder.isPlaying()) {
                    PlayerHolder.pausePlayback()
                    pendingExport = true
                }
            }
            // An empty queue, a voice still playing, or a paused state leaves playback alone;
            // `playNextVoice` then continues the queue when the current voice ends.
            if (list.isNotEmpty() && !voicePlaying && !paused) {
                playNextVoice()
            }
        }
    }

    /**
     * Only the first typing-indicator row is removed. Nothing happens if none is listed.
     */
    fun removeTypingIndicator() {
        val index = chats.indexOfFirst { it.id == "TYPING_INDICATOR_ID" }
        if (index != -1) {
            chats.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * Picks the last assistant chat that has voices and continues its queue, unless that chat is
     * finished or its voices are already playing.
     */
    fun resumeLastAssistantVoice() {
        val chat = chats.lastOrNull { it.isAssistant && !it.voices.isNullOrEmpty() } ?: return
        if (chat.finished) return
        if (pendingChatId == chat.id && voicePlaying) return
        val list = voicesByChatId.getOrPut(chat.id.toString()) { ArrayList() }
        // Items with a null order pass the order check on every call and are added again, but
        // `playNextVoice` never picks null-order items.
        chat.voices?.forEach { item ->
            val orders = list.mapNotNull { it.order }
            if (!orders.contains(item.order)) list.add(item)
        }
        // Voice playback is taken over for this chat and `paused` is cleared, so `playNextVoice`
        // does not return early.
        pendingChatId = chat.id
        paused = false
        // Other players are paused only if this adapter has not already paused them and is still
        // holding their pending flags.
        if (!pendingDownload && !pendingExport) {
            if (playerViewModel.loadingState.value) {
                playerViewModel.pause()
                pendingDownload = true
            }
            if (PlayerHolder.isPlaying()) {
                PlayerHolder.pausePlayback()
                pendingExport = true
            }
        }
        playNextVoice()
    }


    /**
     * Updates the first user message whose id or clientRequestId equals `id`. Example: for a
     * message already at DELIVER, a late SENT is ignored, while READ or another DELIVER is applied
     * and redrawn.
     */
    fun updateDeliverType(id: String, type: DeliverType) {
        for (i in chats.indices) {
            val chat = chats[i]
            if ((id == chat.id || id == chat.clientRequestId) && !chat.isAssistant) {
                if (type == DeliverType.SENT && chat.deliverType == DeliverType.DELIVER) {
                    // A late SENT must not overwrite an already delivered message
                } else {
                    chat.deliverType = type
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    /**
     * Adds one row for the footer spacer only when both footer settings allow it, matching the
     * check in `getItemViewType`.
     */
    override fun getItemCount(): Int {
        return if (hasFooter && footerHeight > 0) chats.size + 1 else chats.size
    }

    /**
     * The typing state is shown on the latest user message, not as a separate row. If that row is
     * visible, its holder switches the thinking view directly, animated if asked; otherwise the
     * row is redrawn and picks up the state when it is bound.
     */
    fun setTypingState(active: Boolean, animate: Boolean) {
        // Repeated calls with the same value do nothing, so each change is applied once.
        if (typingActive == active) return
        typingActive = active
        // Returns with `typingActive` already updated when no user message is listed.
        val targetIndex = chats.indices.reversed().firstOrNull { !chats[it].isAssistant && chats[it].id != "TYPING_INDICATOR_ID" }
            ?: return
        // Without an attached RecyclerView no holder can be found, so the notify path is taken.
        val holder = if (::recyclerView.isInitialized) recyclerView.findViewHolderForAdapterPosition(targetIndex) else null
        val userHolder = holder as? ChatMessageViewHolder2
        if (userHolder != null) {
            userHolder.setThinkingVisible(active, animate)
        } else {
            notifyItemChanged(targetIndex)
        }
    }

    /**
     * Marks the earliest unfinished assistant chat as finished. If its row is on screen while the
     * text is still animating, the pending bind task is cancelled and the footer controls are set
     * right away. The row is then redrawn. Example: chunks A and B of one request: finishing A
     * hides A's feedback and tools, while finishing B, the last chat, shows them.
     */
    fun finishAssistantMessage() {
        // The first unfinished assistant chat in list order is chosen, not the last one.
        val index = chats.indexOfFirst { it.isAssistant && !it.finished }
        if (index == -1) return
        chats[index].finished = true
        // Uses the lateinit `recyclerView` without a check, so the adapter must be attached before
        // this is called.
        val messageHolder = recyclerView.findViewHolderForAdapterPosition(index) as? ChatMessageViewHolder2
        if (messageHolder != null && messageHolder.textAnimating) {
            messageHolder.pendingBindTask?.let { messageHolder.mainHandler.removeCallbacks(it) }
            messageHolder.textAnimating = false
            val owner = messageHolder.adapter
            val binding = messageHolder.binding
            if (owner is ChatAdapter2) {
                val indexOf = owner.chats.indexOf(messageHolder.currentChat)
                // The chat is last or is no longer found, so the feedback, tools and time are
                // shown.
                if (indexOf == -1 || indexOf >= owner.chats.size - 1) {
                    binding.feedbackLayout.visibility = View.VISIBLE
                    binding.toolsLayout.visibility = View.VISIBLE
                    binding.timeText.visibility = View.VISIBLE
                } else {
                    val next = owner.chats[indexOf + 1]
                    // Controls are shown unless the next chat is an assistant chunk of the same
                    // client request. A hidden time stays INVISIBLE, so the bubble keeps its
                    // height.
                    if (next.clientRequestId != messageHolder.currentChat.clientRequestId || !next.isAssistant) {
                        binding.feedbackLayout.visibility = View.VISIBLE
                        binding.toolsLayout.visibility = View.VISIBLE
                        binding.timeText.visibility = View.VISIBLE
                    } else {
                        binding.feedbackLayout.visibility = View.GONE
                        binding.toolsLayout.visibility = View.GONE
                        binding.timeText.visibility = View.INVISIBLE
                    }
                }
            } else if (owner !is HistoryChatAdapter) {
                // Any other adapter type always shows the controls.
                binding.feedbackLayout.visibility = View.VISIBLE
                binding.toolsLayout.visibility = View.VISIBLE
                binding.timeText.visibility = View.VISIBLE
            } else {
                // History lists are in reverse order, so the following chunk sits before this one
                val indexOf = owner.chats.indexOf(messageHolder.currentChat)
                // In the reversed history list, position 0 is the newest chat, so it always shows
                // the controls.
                if (indexOf <= 0) {
                    binding.feedbackLayout.visibility = View.VISIBLE
                    binding.toolsLayout.visibility = View.VISIBLE
                    binding.timeText.visibility = View.VISIBLE
                } else {
                    val previous = owner.chats[indexOf - 1]
                    if (previous.clientRequestId != messageHolder.currentChat.clientRequestId || !previous.isAssistant) {
                        binding.feedbackLayout.visibility = View.VISIBLE
                        binding.toolsLayout.visibility = View.VISIBLE
                        binding.timeText.visibility = View.VISIBLE
                    } else {
                        binding.feedbackLayout.visibility = View.GONE
                        binding.toolsLayout.visibility = View.GONE
                        binding.timeText.visibility = View.INVISIBLE
                    }
                }
            }
        }
        // Redrawn even when the holder was not animating, so the finished state reaches a bound or
        // off-screen row.
        notifyItemChanged(index)
    }

    /**
     * Binds by the type the holder was created with. The footer and the typing indicator return
     * early; every other row gets its selection tint at the end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        // The footer is recognised by position, since its index is past the end of `chats`.
        val viewType = getItemViewType(position)

        // 1. Handle Footer Logic
        if (viewType == 999) {
            val params = holder.itemView.layoutParams ?: RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // A footer holder bound after the footer was turned off collapses to zero height and
            // is hidden.
            if (hasFooter && footerHeight > 0) {
                params.height = footerHeight
                holder.itemView.visibility = View.VISIBLE
            } else {
                params.height = 0
                holder.itemView.visibility = View.GONE
            }
            holder.itemView.layoutParams = params
            return
        }

        // 2. Get Chat Object
        val chat = chats[position]
        // Animation restarts on every bind of the typing row, including rebinds of the same row.
        if (getItemViewType(position) == 100) {
            val typingView = holder.itemView.findViewById<TextView>(R.id.typing_text)
            typingView.text = typingText

            val holderTyping = holder as TypingViewHolder
            val anim: Animation = holderTyping.typingAnimation
            holderTyping.typingView.startAnimation(anim)
            holderTyping.typingView.post(PostTask(20, holderTyping))
            return
        }

        // 3. Main Binding Logic
        when (holder.itemViewType) {
            // Cases use `holder.itemViewType`, the type the holder was created for, with a cast to
            // the matching holder class. A mismatch between `onCreateViewHolder` and these cases
            // would throw ClassCastException.
            2 -> (holder as VoiceChatViewHolder3).bind(chat, position, holder)
            3 -> {
                val isUser = !chat.isAssistant
                val isLastUser = isUser && isLastUserChat(chat)
                val isCardToCard =  chatFragment is CardToCardFragment
                val holder3 = holder as ChatMessageViewHolder2
                holder3.bind(chat, position, holder3, isLastUser, isCardToCard)

                // `muted` acts as the selection mode here: it shows the select control and moves
                // the bubble in by 50, and `onDestroyActionMode` sets it back to false.
                holder3.binding.select.visibility = if(muted) View.VISIBLE else View.GONE
                holder3.binding.botContainer.setStartMargin(if(muted) 50f else 0f)

                if (chat.responseType?.startsWith("FINANCE_TYPE_") == true) {
                    val lastParent = chats.lastOrNull{it.id != "TYPING_INDICATOR_ID"}
                    holder.itemView.alpha = 1.0f
                }

                refreshSelection(holder, chat)
            }

            4 -> holder as ClearContextViewHolder

            5 -> {
                (holder as RelatedQuestionViewHolder).binding.titleText.text = chat.text
                // Selecting the title lets a single-line TextView marquee.
                holder.binding.titleText.isSelected = true
                holder.binding.rootContainer.setOnClickListener { onItemClick?.invoke(position,chat.text?:"") }
            }

            6 -> {
                val holder6 = holder as LoadingImageViewHolder
                // Error chats are not bound, so a recycled holder keeps what it showed before. The
                // bind is posted so it runs after the current layout pass.
                if(!chat.isError) {
                    holder6.itemView.post { chat.let { holder6.bind(it) } }
                }
            }

            7 -> {
                (holder as ChatVoiceViewHolder).bind(chat,position)
            }

            8 -> {
                val holder8 = holder as ChatMessageViewHolder
                holder8.bind(chat, position)
            }

            9 -> {
                (holder as OperatorListViewHolder).bind(chat)
            }

            10 -> {
                val h = holder as BotMessageViewHolder
                h.bind(chat)
            }

            11 -> {
                val aodHOlder = holder as MusicChatViewHolder
                aodHOlder.bind(holder, chat)

                aodHOlder.views.checkBox.visibility = if (muted) View.VISIBLE else View.GONE

                aodHOlder.views.botContainer.setStartMargin(if (muted) 50f else 0f)
                refreshSelection(holder, chat)
            }

            12->{
                (holder as ChatViewHolder2).bind(chat)
            }

            13->{
                val holder10 = holder as ChatViewHolder4
                holder10.bind(chat, position,holder10)
            }

            14->{
                (holder as VoiceChatViewHolder).bind(chat, position, holder)
            }

            16->{
                 (holder as ChatComposeHolder).bind(chat)
            }

            17->{
                (holder as ChatItemViewHolder).bind(chat, position)
            }

            18->{
                (holder as ChatViewHolder3).bind(chat)
            }
            19->{
                val holder19 = holder as VoiceChatViewHolder2b
                holder19.bind(chat)
            }

            20->{
                (holder as ChatItemHolder).bind(chat)
            }
            30->{
                (holder as ChatComposeHolder2).bind(chat)
            }

            32->{
                (holder as ComposeVoiceViewHolder).bind(chat)
            }

            33->{
                 (holder as ChatComposeHolder3).bind(chat)
            }

            34 -> { // Card Violet Preview
                val chatCardViewHolder = holder as ChatCardViewHolder
                // True exactly when this chat is the last listed chat other than the typing
                // indicator. Each row checks this for itself on bind.
                val hasFutureMessages = chats.lastOrNull { it.id != "TYPING_INDICATOR_ID" }?.id == chat.id
                chatCardViewHolder.bind(chat , hasFutureMessages )
            }

            35 -> { // Pay Message Preview
                val payMessageViewHolder = holder as PayMessageViewHolder
                val hasFutureMessages = chats.lastOrNull { it.id != "TYPING_INDICATOR_ID" }?.id == chat.id
                payMessageViewHolder.bind(chat,hasFutureMessages)
            }

            36 -> { // OTP
                val hasFutureMessages = chats.lastOrNull { it.id != "TYPING_INDICATOR_ID" }?.id == chat.id
                val otpHolder = holder as BotMessageViewHolder2
                // The OTP row is active only while it is the last chat and still live;
                // `insertChat` sets the live flag when a responseType changes.
                val isActive = hasFutureMessages && chat.isLiveMessage
                otpHolder.adapter as ChatAdapter2
                val button: MaterialButton = otpHolder.retryButton
                // The retry button is enabled or disabled first; the active and inactive branches
                // below then set its state in full.
                setViewsEnabled(listOf(button), isActive)
                otpHolder.chat = chat
                otpHolder.countDownTimer?.cancel()
                val text = chat.text ?: chat.payMessage?.message ?: ""
                // Literal "\n" and "/n" become real line breaks, each line break gets two trailing
                // spaces as a Markdown hard break, and escaped \[ \] \( \) become $$. Example:
                // "a\\nb" becomes "a  \nb".
                val markdown = text.replace("\\n", "\n").replace("/n", "\n").replace("\n", "  \n")
                    .replace("\\[", "\$\$").replace("\\]", "\$\$").replace("\\(", "\$\$").replace("\\)", "\$\$")
                otpHolder.markwon.setMarkdown(otpHolder.messageText, markdown)
                // Hour and minute are zero-padded to two digits from the chat time in the device
                // time zone. Example: 9 and 5 become "09" and "05".
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = chat.time
                val hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
                val minute = calendar.get(Calendar.MINUTE).toString()
                val hourText = if (hour.length == 1) "0$hour" else hour
                val minuteText = if (minute.length == 1) "0$minute" else minute
                otpHolder.timeText.text = minuteText + " : " + hourText
                // The start time is kept per chat id in the holder's `startTimes`, so a rebind or
                // scroll continues the same countdown. Example: first shown at t and rebound at t
                // + 45,000 ms leaves 75,000 ms on the timer.
                if (isActive) {
                    button.isEnabled = true
                    val chatId = chat.id.toString()
                    val timerStarts = otpHolder.startTimes
                    if (!timerStarts.containsKey(chatId)) {
                        timerStarts[chatId] = System.currentTimeMillis()
                    }
                    val startedAt = timerStarts[chatId] ?: System.currentTimeMillis()
                    // The code stays valid for two minutes after it was first shown
                    val remaining = 120000L - (System.currentTimeMillis() - startedAt)
                    // Once the two minutes have passed, the resend button is enabled instead of
                    // starting a timer.
                    if (remaining <= 0L) {
                        otpHolder.enableResendButton()
                    } else {
                        otpHolder.startCountdown(remaining)
                    }
                } else {
                    // Inactive codes lose their timer and listener, and the button is drawn grey
                    // with white text and icon.
                    otpHolder.countDownTimer?.cancel()
                    button.isEnabled = false
                    button.isClickable = false
                    button.text = "مرحله پایان یافته"
                    button.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#9E9E9E"))
                    button.setTextColor(Color.WHITE)
                    button.strokeWidth = 0
                    button.iconTint = ColorStateList.valueOf(Color.WHITE)
                    button.setOnClickListener(null)
                }
                otpHolder.copyButton.setOnClickListener(OtpClickListener(otpHolder, 0))
                val cancelButton = otpHolder.reloadButton
                cancelButton.visibility = if (isActive) View.VISIBLE else View.GONE
                cancelButton.setOnClickListener(OtpClickListener(otpHolder, 1))
                val likeButton = otpHolder.likeButton
                likeButton.setOnClickListener(OtpClickListener(otpHolder, 2))
                val dislikeButton = otpHolder.dislikeButton
                dislikeButton.setOnClickListener(OtpClickListener(otpHolder, 3))
                // Both feedback backgrounds are reset on every bind before the stored status is
                // applied, so a recycled holder does not keep another chat's choice.
                likeButton.setBackgroundResource(R.drawable.shape_like)
                dislikeButton.setBackgroundResource(R.drawable.shape_dislike)
                // With no feedback, or a status other than "Like" or "DisLike", both buttons keep
                // their default backgrounds.
                val feedback = chat.feedback
                if (feedback != null) {
                    val status = feedback.status
                    if (status == "Like") {
                        likeButton.setBackgroundResource(R.drawable.shape_like_orange)
                        dislikeButton.setBackgroundResource(R.drawable.shape_dislike)
                    } else if (status == "DisLike") {
                        dislikeButton.setBackgroundResource(R.drawable.shape_dislike_orange)
                        likeButton.setBackgroundResource(R.drawable.shape_like)
                    }
                }
                // The play button is shown when the chat has either a voice list or a single voice
                // value.
                val hasVoice = !chat.voices.isNullOrEmpty() || !chat.voice.isNullOrEmpty()
                val voiceButton = otpHolder.playButton
                voiceButton.visibility = if (hasVoice) View.VISIBLE else View.GONE
                voiceButton.setOnClickListener(OtpClickListener(otpHolder, 4))
            }

            37 -> {
                // Transaction-status rows set their title, status and alpha to fixed values on
                // every bind, so only the amount, date, card and reference fields depend on the
                // chat.
                val transactionViewHolder = holder as TransactionViewHolder
                val payMessage = chat.payMessage
                val statusText = transactionViewHolder.transactionStatus
                statusText.text = "انتقال با موفقیت انجام شد."
                statusText.visibility = View.VISIBLE
                transactionViewHolder.titleStatus.text = "تراکنش موفق"
                transactionViewHolder.itemView.alpha = 1.0f
                val amountText = transactionViewHolder.priceValue
                val amountShown = payMessage?.amount?.let { amount ->
                    val format = DecimalFormat("#,###")
                    // US symbols give comma grouping before the Persian digits are applied.
                    // Example: 1500000 is formatted as "1,500,000".
                    format.decimalFormatSymbols = DecimalFormatSymbols(Locale.US)
                    val formatted = format.format(amount.toDouble())
                    amountText.text = TransactionViewHolder.toPersianDigits(formatted) + " تومان"
                }
                // A missing pay message or amount shows zero instead.
                if (amountShown == null) {
                    amountText.text = TransactionViewHolder.toPersianDigits("۰ تومان")
                }
                // A raw creation date wins. Otherwise the chat time is turned into a Jalali date
                // and a 24-hour time, and any failure there shows an empty string.
                val raw = chat.createdOn?.raw
                val dateText = transactionViewHolder.dateTime
                if (!raw.isNullOrEmpty()) {
                    dateText.text = DateUtils.formatRawDate(chat.createdOn!!.raw)
                } else {
                    // The Jalali date and time are printed as "yyyy/MM/dd - HH:mm:ss" and then
                    // localized.
                    val formattedDate = try {
                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = chat.time
                        val year = calendar.get(Calendar.YEAR)
                        val month = calendar.get(Calendar.MONTH) + 1
                        val day = calendar.get(Calendar.DAY_OF_MONTH)
                        val hour = calendar.get(Calendar.HOUR_OF_DAY)
                        val minute = calendar.get(Calendar.MINUTE)
                        val second = calendar.get(Calendar.SECOND)
                        val (jalaliYear, jalaliMonth, jalaliDay) = DateUtils.gregorianToJalali(year, month, day)
                        DateUtils.localizeDigits(
                            String.format(
                                Locale.US, "%04d/%02d/%02d - %02d:%02d:%02d",
                                jalaliYear, jalaliMonth, jalaliDay, hour, minute, second
                            )
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ""
                    }
                    dateText.text = formattedDate
                }
                val originCard = payMessage?.originCard ?: ""
                val originCardText = transactionViewHolder.cardNumber
                // An origin card of at least four characters is shown as three masked groups
                // followed by W0's result. A shorter value is shown as it is.
                if (originCard.length >= 4) {
                    originCardText.text = TransactionViewHolder.toPersianDigits("**** _ **** _ **** _ " + app.core.XN1.W0(originCard))
                } else {
                    originCardText.text = TransactionViewHolder.toPersianDigits(originCard)
                }
                val destinationCard = payMessage?.destinationCard ?: ""
                // Only values of 16 characters or more are split by l0 and joined with hyphens;
                // shorter values are shown as they are.
                val destinationText = if (destinationCard.length >= 16) {
                    app.core.XN1.l0(destinationCard).joinToString("-")
                } else {
                    destinationCard
                }
                transactionViewHolder.destinationCard.text = TransactionViewHolder.toPersianDigits(destinationText)
                transactionViewHolder.name.text = "کاربر نمونه"
                transactionViewHolder.destinationName.text = "کاربر نمونه"
                val trackingNumber = (10000000..99999999).random().toString()
                val referenceNumber = (1000000000L..9999999999L).random().toString()
                transactionViewHolder.transactionValue.text = TransactionViewHolder.toPersianDigits(trackingNumber)
                transactionViewHolder.transactionBankValue.text = TransactionViewHolder.toPersianDigits(referenceNumber)
                val shareButton = transactionViewHolder.shareFactor
                shareButton.isEnabled = true
                shareButton.setOnClickListener(TaggedClickListener(9, transactionViewHolder))
                transactionViewHolder.descriptionButton.setOnClickListener(ClickRouter(transactionViewHolder, 18, chat))
            }

            40 ->  (holder as WebSearchViewHolder).bind(chat, muted)

            41 ->  (holder as ChatViewHolder).bind(chat , muted)

            42 ->  (holder as ChatStateHolder).updateChat(chat , muted)

            43 ->  (holder as NewsSearchViewHolder).bind(chat , muted)

            // Builds a horizontal strip of attachment cards above the message bubble. Session
            // files come first, then image URLs, then a single file name, and with none of them
            // the strip is hidden. The edit or read mode of the text follows.
            44 -> {
                // Computed once and handed to the long-click listener in read mode.
                val isLastUser = !chat.isAssistant && isLastUserChat(chat)
                val holderAttached = holder as ChatMessageHolder
                val context = holderAttached.itemView.context
                // The inflated document container serves only as an anchor to find the parent
                // layout, and it is hidden below.
                val fileContainer = holderAttached.documentContainer
                val layout = fileContainer.parent as ViewGroup
                val textLayout = holderAttached.textBubbleContainer

                // --- START NEW HORIZONTAL LIST LOGIC ---

                // 1. Try to find existing HorizontalScrollView
                var scrollView = layout.findViewWithTag<HorizontalScrollView>("dynamic_list_scroll")
                // On a recycled holder the strip already exists and is found by its tag, so at
                // most one strip is ever added to a row.
                val innerContainer: LinearLayout

                // The strip is created on first bind, tagged, and inserted just before the text
                // bubble, so it sits above the text in the parent layout.
                if (scrollView == null) {
                    // 2. If not found, create the architecture
                    innerContainer = LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.END
                        layoutDirection = View.LAYOUT_DIRECTION_LTR
                    }

                    scrollView = HorizontalScrollView(context).apply {
                        tag = "dynamic_list_scroll"
                        isHorizontalScrollBarEnabled = false // Hide scrollbar
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.END // Align End
                            // The dp values are turned into pixels and truncated. Example: at
                            // density 2.75, 6 dp gives 16 px, and the 8 dp card margin below gives
                            // 22 px.
                            bottomMargin = (6 * context.resources.displayMetrics.density).toInt()
                        }
                        addView(innerContainer, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ))
                    }

                    // Place the scroll view right before the text layout
                    val placeholderIndex = layout.indexOfChild(textLayout)
                    // Inserting at the bubble's index pushes the bubble down by one child.
                    layout.addView(scrollView, placeholderIndex)
                } else {
                    // 3. If found (Recycled), get the existing inner layout
                    innerContainer = scrollView.getChildAt(0) as LinearLayout
                }

                // 4. Reset State
                innerContainer.removeAllViews()

                // Hide old placeholder container
                fileContainer.visibility = View.GONE
                // The select control is hidden on every bind of this row type, in selection mode
                // too.
                holderAttached.bSelect.visibility = View.GONE

                // --- END NEW HORIZONTAL LIST LOGIC ---

                // --- START DYNAMIC VIEW LOGIC ---
                val sessionFiles = chat.sessionFiles

                // Session files win even when imageUrls or fileName are also set.
                if (!sessionFiles.isNullOrEmpty()) {
                    // 5. Inflate Views and Add to Inner Container
                    val margin = (8 * context.resources.displayMetrics.density).toInt()
                    // Each file gets its own card in the strip, in list order.
                    sessionFiles.forEach { file ->
                        val extension = file.format?.lowercase()?.let { app.core.XN1.G0(it, ".") } ?: ""
                        // Images are told apart from documents only by file extension; anything
                        // not in the list is shown as a document card.
                        val isImage = extension in arrayOf("jpg", "jpeg", "png", "gif", "webp")

                        val inflater = LayoutInflater.from(context)
                        // A whole row is inflated only to take one card from it. `removeView`
                        // detaches the card from that throwaway parent, since a view with a parent
                        // cannot be added to another container.
                        val itemRowLayout = inflater.inflate(R.layout.chat_user_file_item_row, layout, false) as ViewGroup

                        if (isImage) {
                            val singleImageCard = itemRowLayout.findViewById<MaterialCardView>(R.id.image_container)
                            itemRowLayout.removeView(singleImageCard)

                            singleImageCard.visibility = View.VISIBLE
                            val params = singleImageCard.layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = margin
                            params.bottomMargin = 0
                            singleImageCard.layoutParams = params

                            val ivImage = singleImageCard.findViewById<ImageView>(R.id.iv_attached_image)

                            // The image loads through Glide, tied to the context.
                            Glide.with(context)
                                .load(file.url)
                                .into(ivImage)

                            singleImageCard.setOnClickListener(ClickActionListener2(file, holderAttached, chat, context, 0))

                            innerContainer.addView(singleImageCard) // Add to Inner Container
                        } else {
                            val singleDocCard = itemRowLayout.findViewById<MaterialCardView>(R.id.document_container)
                            itemRowLayout.removeView(singleDocCard)

                            singleDocCard.visibility = View.VISIBLE
                            val params = singleDocCard.layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = margin
                            params.bottomMargin = 0
                            singleDocCard.layoutParams = params

                            val tvFileName = singleDocCard.findViewById<TextView>(R.id.tv_file_name)
                            tvFileName.text = file.name ?: "فایل"

                            val tvExtension = singleDocCard.findViewById<TextView>(R.id.tv_file_extension)
                            tvExtension.text = if (extension.isNotEmpty()) extension else "file"

                            singleDocCard.setOnClickListener(FileClickListener(holderAttached, file, context, 1))

                            innerContainer.addView(singleDocCard) // Add to Inner Container
                        }
                    }
                    scrollView.visibility = View.VISIBLE // Show Horizontal Scroll
                } else {
                    // Fallback Logic
                    val imageUrls = chat.imageUrls
                    // Without session files, each image URL gets its own image card.
                    if (!imageUrls.isNullOrEmpty()) {
                        imageUrls.forEach { imageUrl ->
                            val margin = (8 * context.resources.displayMetrics.density).toInt()
                            val inflater = LayoutInflater.from(context)
                            val itemRowLayout = inflater.inflate(R.layout.chat_user_file_item_row, layout, false) as ViewGroup
                            val singleImageCard = itemRowLayout.findViewById<MaterialCardView>(R.id.image_container)
                            itemRowLayout.removeView(singleImageCard)

                            singleImageCard.visibility = View.VISIBLE
                            val params = singleImageCard.layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = margin
                            params.bottomMargin = 0
                            singleImageCard.layoutParams = params

                            val ivImage = singleImageCard.findViewById<ImageView>(R.id.iv_attached_image)
                            Glide.with(context).load(imageUrl).into(ivImage)
                            singleImageCard.setOnClickListener(ClickActionListener2(holderAttached, imageUrl, chat, context))
                            innerContainer.addView(singleImageCard)
                        }
                        scrollView.visibility = View.VISIBLE
                    } else {
                        val fileName = chat.fileName
                        // With no session files and no images, a file name gives a single document
                        // card; with no file name the strip is hidden.
                        if (!fileName.isNullOrBlank()) {
                            val margin = (8 * context.resources.displayMetrics.density).toInt()
                            val inflater = LayoutInflater.from(context)
                            val itemRowLayout = inflater.inflate(R.layout.chat_user_file_item_row, layout, false) as ViewGroup
                            val singleDocCard = itemRowLayout.findViewById<MaterialCardView>(R.id.document_container)
                            itemRowLayout.removeView(singleDocCard)

                            singleDocCard.visibility = View.VISIBLE
                            val params = singleDocCard.layoutParams as LinearLayout.LayoutParams
                            params.marginEnd = margin
                            params.bottomMargin = 0
                            singleDocCard.layoutParams = params

                            val tvFileName = singleDocCard.findViewById<TextView>(R.id.tv_file_name)
                            tvFileName.text = chat.fileName ?: "فایل"
                            val tvExtension = singleDocCard.findViewById<TextView>(R.id.tv_file_extension)
                            tvExtension.text = chat.fileExtension?.lowercase()?.let { app.core.XN1.G0(it, ".") } ?: "file"
                            singleDocCard.setOnClickListener(FileClickListener(holderAttached, chat, context, 2))
                            innerContainer.addView(singleDocCard)
                            scrollView.visibility = View.VISIBLE
                        } else {
                            // The strip stays attached and is only hidden, so it is reused by the
                            // next bind of this holder.
                            scrollView.visibility = View.GONE
                        }
                    }
                }
                // --- END DYNAMIC VIEW LOGIC ---

                val isEditing = (holderAttached.adapter as? ChatAdapter2)?.editingChatId == chat.id.toString()
                // Edit mode is shown only when this chat's id string equals the adapter's
                // `editingChatId`.
                val editButtons = holderAttached.editModeContainer
                val editText = holderAttached.editText

                // Editing hides the bubble and shows the text field with confirm and cancel
                // buttons. Long-press is turned off for as long as the row is being edited.
                if (isEditing) {
                    textLayout.visibility = View.GONE
                    editText.visibility = View.VISIBLE
                    editButtons.visibility = View.VISIBLE
                    editText.filters = arrayOf(InputFilter.LengthFilter(40000)) // حداکثر طول هر ورودی
                    (editText.tag as? InputLimitWatcher)?.let { editText.removeTextChangedListener(it) }
                    // The previous watcher is taken from the tag and removed before a new one is
                    // added, so rebinding a recycled holder does not stack watchers.
                    val limitWatcher = InputLimitWatcher(1, context)
                    editText.addTextChangedListener(limitWatcher)
                    // The tag keeps the watcher so the next bind can find and remove it.
                    editText.tag = limitWatcher
                    editText.setText(chat.text ?: "")
                    // The cursor move is posted, so it runs after `setText` has finished updating
                    // the field.
                    editText.post {
                        editText.setSelection(editText.text.length) // نشانگر به انتهای متن
                    }
                    holderAttached.cancelEditButton.setOnClickListener {
                        (holderAttached.adapter as ChatAdapter2).clearEditingChat()
                    }
                    holderAttached.confirmEditButton.setOnClickListener(
                        EditSaveClickListener(holderAttached, context, chat, position)
                    )
                    // Long-press is removed while editing.
                    holderAttached.itemView.setOnLongClickListener(null)
                } else {
                    editButtons.visibility = View.GONE
                    editText.visibility = View.GONE
                    // A message with blank text and only attachments hides the bubble in read
                    // mode.
                    if (!chat.text.isNullOrBlank()) {
                        textLayout.visibility = View.VISIBLE
                        holderAttached.userText.text = chat.text
                    } else {
                        textLayout.visibility = View.GONE
                    }
                    // Read mode puts the long-press menu back, telling it whether this is the last
                    // user message.
                    holderAttached.itemView.setOnLongClickListener(
                        MessageLongClickListener(holderAttached, chat, position, isLastUser, 0)
                    )
                }
                refreshSelection(holder, chat)
            }
        }
        // Applies the selection tint, or clears it, for every row type bound through the `when`.
        refreshSelection(holder, chat)
    }

    /**
     * True for an empty list or a list holding only the typing indicator.
     */
    fun isEmptyOrTypingOnly(): Boolean {
        if (chats.isEmpty()) return true
        if (chats.size == 1 && chats[0].id == "TYPING_INDICATOR_ID") return true
        return false
    }
    /**
     * Compares ids. When the last user chat has a null id, any user chat with a null id counts as
     * last.
     */
    fun isLastUserChat(chat: Chat): Boolean {
        val lastNonAssistant = chats.lastOrNull { !it.isAssistant && it.id != "TYPING_INDICATOR_ID" }
        return lastNonAssistant?.id == chat.id
    }

    /**
     * Creates the holder for a view type, mostly by inflating a layout with this adapter as the
     * holder's owner. The Compose types get a ComposeView or SafeComposeView, and any unlisted
     * type gets the text holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Refreshes the shared `context` field on every creation, from the parent's context.
        context = parent.context

        val host = host
        val model = viewModel

        // Each case must build the holder class that `onBindViewHolder` casts to for that type.
        return when (viewType) {
            1 -> {
                // Load more
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_load_more, parent, false)
                LoadMoreViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_image_item_row, parent, false)
                val context = context
                VoiceChatViewHolder3(this,playerViewModel,context, view)
            }

            3 -> {
                // Text
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_row, parent, false)
                val context = context
                ChatMessageViewHolder2(this, playerViewModel,context, view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_row_clear_context, parent, false)
                ClearContextViewHolder(view)
            }
            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_row_related_question, parent, false)
                RelatedQuestionViewHolder(view, this)
            }
            6 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_load_image, parent, false)
                LoadingImageViewHolder(view,this,model)
            }
            7 -> {
                // Virtual Effect
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_virtual_effect_item_row, parent, false)
                val context = context
                ChatVoiceViewHolder(this,playerViewModel,context, view)
            }

            8 -> {
                // Credit
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_charge_list, parent, false)
                val context = context
                ChatMessageViewHolder(this, playerViewModel,context, view)
            }

            9 -> {
                // Operator
                val view = LayoutInflater.from(parent.context).inflate(R.layout.operator_list, parent, false)
                OperatorListViewHolder(view, this)
            }

            10 -> {
                // Unsupported
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_unsupported, parent, false)
                val context = context
                BotMessageViewHolder(context, view, this)
            }

            11 -> {
                // AOD
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_aod_player, parent, false)
                MusicChatViewHolder(view, this)
            }

            12 -> {
                // Contact
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_contact, parent, false)
                val context = context
                ChatViewHolder2(this, playerViewModel,context, view)
            }

            13 -> {
                // News
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_row, parent, false)
                val myContext = context
                val myPlayer = playerViewModel
                ChatViewHolder4(myContext, view,  this,false,myPlayer)
            }

            14 -> {
                // VOD
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_vod, parent, false)
                val context = context
                VoiceChatViewHolder(context, view, this,false, playerViewModel)
            }

            16 -> {
                // Podcast 2
                val newHost1 = host
                val view = ComposeView(parent.context)
                ChatComposeHolder(view, newHost1, viewModel,newPodcastInteractionListener, this)
            }

            17 -> {
                // Promotion
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_promotion, parent, false)
                val context = context
                ChatItemViewHolder(this, playerViewModel,context, view)
            }

            18 -> {
                // Navigation
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_navigation, parent, false)
                ChatViewHolder3(view, this, host, playerViewModel)
            }
            19 -> {
                // Ticket
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_ticket, parent, false)
                VoiceChatViewHolder2b(view,this,host,viewModel, playerViewModel)
            }
            20 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_product, parent, false)
                ChatItemHolder(view,this,host,viewModel,playerViewModel)
            }

            100 -> {
                // Typing indicator
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_bot_typing, parent, false)
                TypingViewHolder(view)
            }

            // The footer is a plain zero-height View wrapped in the load-more holder; its height
            // is set when it is bound.
            999 -> { // Footer
                val footerView = View(parent.context)
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    0
                )
                footerView.layoutParams = params
                LoadMoreViewHolder(footerView)
            }

            30 -> {
                val newHost = host
                val view = ComposeView(parent.context)
                ChatComposeHolder2(view, newHost,viewModel, this)
            }

            // ComposeView rows are built without a layout; the holder sets their content itself.
            32 -> {
                val view = ComposeView(parent.context)
                // These lambdas read the adapter's callbacks when they run, so callbacks set after
                // the holder was created still take effect.
                val onItemClick: (Chat) -> Unit = { chat ->
                    this.onPlayClick?.invoke(chat) }
                val onTextClick: (Chat) -> Unit = { chat ->
                    this.onItemClick?.invoke(1,chat.text ?: "") }
                val onViewCount: () -> Unit = {
                    this.onFeedbackClick?.invoke() }

                ComposeVoiceViewHolder(view , onItemClick ,onTextClick,onViewCount,viewModel,savedMusicViewModel,playerViewModel ,this)
            }

            33 -> {
                val view = ComposeView(parent.context)

                val onItemClick: (Chat) -> Unit = { chat ->
                    this.onPlayClick?.invoke(chat) }
                val onTextClick: (Chat) -> Unit = { chat ->
                    this.onItemClick?.invoke(1,chat.text ?: "") }
                val onViewCount: () -> Unit = {
                    this.onFeedbackClick?.invoke() }

                // Closing a podcast row redraws the row at the index the holder passes.
                val handleClose: (Int) -> Unit = { chatIndex: Int ->
                    this.notifyItemChanged(chatIndex)
                }
                ChatComposeHolder3(view , onItemClick ,onTextClick,onViewCount,handleClose,viewModel,savedMusicViewModel,playerViewModel , chatFragment,this)
            }

            34 -> { // Violet Preview
                val view = LayoutInflater.from(parent.context).inflate(R.layout.card_preview_in_chat, parent, false)
                // Both lambdas ignore their arguments: closing sends 0 and tapping a bank sends 1
                // to `onItemSelected`.
                val onClose: (Int) -> Unit = { position: Int ->
                    this.onItemSelected?.invoke(0)
                }
                val onBankClicked: (String , Int) -> Unit = { uniqueNumber: String, position: Int ->
                    this.onItemSelected?.invoke(1)
                }

                ChatCardViewHolder(view,this,host,onClose,onBankClicked)
            }

            35 -> { // Pay Message
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_transfer_detail, parent, false)
                val handleCLick: (Int) -> Unit = { position: Int ->
                    this.onItemSelected?.invoke(0)
                }
                // The destination card's bank, looked up by its BIN through the cards' view model
                // (the server's bank name; no local logo).
                val binLookup: BinLookupCallback = { bin, listener ->
                    host.lifecycleScope.launch { loadBankInfo(bin) { listener(it?.bankName, 0, 0) } }
                }
                // The lookup runs in the host activity's lifecycle scope, and the listener gets
                // the bank name, or null, with two zeros.
                PayMessageViewHolder(view,this,host,binLookup)
            }

            // Every OTP holder shares the adapter's `otpMap`.
            36 -> { // OTP
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_otp, parent, false)

                BotMessageViewHolder2(view, this, otpMap)
            }

            37 -> { // Transaction status
                val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_transaction_status, parent, false)
                TransactionViewHolder(view, this, host)
            }

            // The four search types use SafeComposeView; their compositions are disposed in
            // `onViewRecycled`.
            40 -> {
                val view = SafeComposeView(parent.context)
                WebSearchViewHolder(view, this)
            }

            41 -> {
                val view = SafeComposeView(parent.context)
                ChatViewHolder(view, this)
            }

            42 -> { // Video search
                val view = SafeComposeView(parent.context)
                ChatStateHolder(view, this)
            }

            43 -> { // News
                val view = SafeComposeView(parent.context)
                NewsSearchViewHolder(view, this)
            }

            44 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_user_file_item_row, parent, false)
                ChatMessageHolder(view , this)
            }

            else -> { // TYPE_TEXT (Default)
                // Unlisted types fall back to the text holder with the default chat row layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_item_row, parent, false)
                val context = context
                ChatMessageViewHolder2(this, playerViewModel,context, view)
            }
        }
    }

    /**
     * Only the copy item is handled here. It returns false for every other item, after
     * `onActionClick` has already been told about it.
     */
    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
        // True is returned, so the click counts as handled while nothing runs.
        if (actionLocked) return true
        onActionClick?.invoke(item)
        // The copy event is tracked before the text is built.
        if (item != null && item.itemId == R.id.menu_copied) {
            AdTrace.trackEvent(AdTraceEvent("baie2f"))
            val selected = selectedItems
            var text = ""
            // A single selection copies only the text: the search field that matches an assistant
            // chat's responseType, stripped of Markdown, or a user message's raw text. A null user
            // text copies an empty string.
            if (selected.size == 1) {
                val chat = selected[0]
                // NewsSearch and News use `abstract`, VideoSearch and ImageSearch use
                // `finalResponse`, WebSearch uses `message`, and every other type uses the chat
                // text.
                if (chat.isAssistant) {
                    text = when (chat.responseType) {
                        "NewsSearch" -> stripMarkdown(chat.searchResult?.abstract)
                        "VideoSearch" -> stripMarkdown(chat.searchResult?.finalResponse)
                        "ImageSearch" -> stripMarkdown(chat.searchResult?.finalResponse)
                        "News" -> stripMarkdown(chat.searchResult?.abstract)
                        "WebSearch" -> stripMarkdown(chat.searchResult?.message)
                        else -> stripMarkdown(chat.text)
                    }
                } else {
                    chat.text?.let { text = it }
                }
            } else {
                // With several messages selected they are copied in time order, whatever order
                // they were selected in.
                val sorted = selected.sortedBy { it.time }
                io.sentry.android.core.r.c("TAG", sorted.toString())
                for (chat in sorted) {
                    if (chat.isAssistant) {
                        val part = when (chat.responseType) {
                            "NewsSearch" -> stripMarkdown(chat.searchResult?.abstract)
                            "VideoSearch" -> stripMarkdown(chat.searchResult?.finalResponse)
                            "ImageSearch" -> stripMarkdown(chat.searchResult?.finalResponse)
                            "News" -> stripMarkdown(chat.searchResult?.abstract)
                            "WebSearch" -> stripMarkdown(chat.searchResult?.message)
                            else -> stripMarkdown(chat.text)
                        }
                        // Each assistant part is placed into the R.string.zigap format string.
                        text += AppState.appContext().getString(R.string.zigap, part)
                        continue
                    }
                    // User lines are prefixed with the stored FULLNAME preference, or the
                    // R.string.user text if it is missing, and end with a blank line.
                    text += " " + AppPreferences.getString("FULLNAME", AppState.appContext().getString(R.string.user)) +
                            " :\n " + chat.text + " \n\n"
                }
            }
            // If the clipboard service is null, nothing is copied, but the toast below is still
            // shown.
            val clipboard = ContextCompat.getSystemService(AppState.appContext(), ClipboardManager::class.java)
            val clip = ClipData.newPlainText(AppState.appContext().getText(R.string.clipboard_label), text)
            clipboard?.setPrimaryClip(clip)
            val appContext = AppState.appContext()
            // Uses the adapter's lateinit `context`, which is set only once a holder has been
            // created.
            val message = context.getString(R.string.copied)
            ToastHelper.showToast(appContext, message)
            // Finishing the mode runs `onDestroyActionMode`, which clears the selection.
            mode?.finish()
            return true
        }
        return false
    }

    /**
     * The selection-start event is tracked only when `onSelectionStart` is set. The mode is stored
     * so `onChatsDeleted` can finish it later.
     */
    override fun onCreateActionMode(mode : ActionMode? , menu: Menu?): Boolean {
        onSelectionStart?.let {
            it.invoke(true)
            AdTrace.trackEvent(AdTraceEvent("30m2xd"))
        }
        mode?.menuInflater?.inflate(R.menu.menu_select_action_chat, menu)
        // A null mode leaves the `actionMode` held from before in place.
        if (mode != null) {
            actionMode = mode
        }
        return true
    }

    /**
     * Forces these five items into the action bar. Any item the menu lacks is skipped by the safe
     * calls.
     */
    override fun onPrepareActionMode(actionMode: ActionMode?, menu: Menu?): Boolean {
        menu?.findItem(R.id.menu_download)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.findItem(R.id.menu_shared)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.findItem(R.id.menu_copied)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.findItem(R.id.menu_deleted)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        menu?.findItem(R.id.menu_resend)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return true
    }

    /**
     * Clears the tint of every tracked holder, leaves selection mode, empties `selectedItems` and
     * redraws all rows, so bound rows drop their checkboxes and margins.
     */
    override fun onDestroyActionMode(mode: ActionMode?) {
        onSelectionStart?.invoke(false)
        selectedHolders.forEach {
            updateSelection(
                it,
                R.color.transparent,
                false
            )
        }
        // Turning `muted` off here makes the next bind hide the select controls.
        muted = false
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Pauses the music loader and PlayerHolder, flagging them for restore when the voice queue
     * ends. It then records the chat at `position`, if valid, as the playing one before the base
     * class plays.
     */
    override fun playVoice(position: Int, chatId: String?) {
        if (playerViewModel.loadingState.value) {
            playerViewModel.pause()
            pendingDownload = true
        }
        if (PlayerHolder.isPlaying()) {
            PlayerHolder.pausePlayback()
            pendingExport = true
        }
        voicePlaying = true
        // An out-of-range position still plays, but no row is marked as playing.
        if (position in 0 until chats.size) {
            pendingChatId = chats[position].id
            notifyVideoHolders(position)
        }
        super.playVoice(position, chatId)
    }

    /**
     * The list version does the same pause-and-record steps as `playVoice` before the base class
     * plays the given voices.
     */
    override fun playVoiceList(position: Int, voices: List<ChatVoiceItem>) {
        if (playerViewModel.loadingState.value) {
            playerViewModel.pause()
            pendingDownload = true
        }
        if (PlayerHolder.isPlaying()) {
            PlayerHolder.pausePlayback()
            pendingExport = true
        }
        voicePlaying = true
        if (position in 0 until chats.size) {
            pendingChatId = chats[position].id
            notifyVideoHolders(position)
        }
        super.playVoiceList(position, voices)
    }

    /**
     * Toggles voice playback for a chat. Tapping the chat that is playing stops it and sets
     * `paused`, so auto-play does not restart it. Tapping another chat stops the current one and
     * plays the new chat's queue. Example: playing "7" and tapping "7" pauses it; tapping "8"
     * instead stops "7" and starts "8" from its lowest unplayed order.
     */
    fun playVoiceFor(chat: Chat) {
        val oldChatId = pendingChatId
        val newChatId = chat.id.toString()

        // The playing chat was tapped again: the voice is released, playback is marked paused, and
        // the paused players are restored.
        if (voicePlaying && oldChatId == newChatId) {
            // Toggle pause
            VoicePlayer.release()
            // Stays true after the toggle, so `autoPlayVoice` and `playNextVoice` hold off until
            // something clears it.
            paused = true
            val updateId = oldChatId
            val idx = updateId?.let { indexOfChat(it) } ?: -1
            stopPlayback()
            voicePlaying = false
            playedOrders.clear()
            if (pendingDownload) playerViewModel.maybeShowAd()
            // Another player is resumed only if this adapter paused it, and both flags are then
            // cleared.
            if (pendingExport) PlayerHolder.resumePlayback()
            pendingDownload = false; pendingExport = false
            notifyVideoHolders(idx)
            // Refresh current item icon
            if (updateId != null) {
                val uIdx = indexOfChat(updateId)
                if (uIdx != -1) notifyItemChanged(uIdx)
            }
            return
        }

        // Not currently playing this item
        if (voicePlaying) {
            // Another chat was playing: its voice and played orders are cleared and its video rows
            // redrawn. `voicePlaying` stays true here because new playback follows.
            VoicePlayer.release()
            val updateId = pendingChatId
            val idx = if (updateId != null) indexOfChat(updateId) else -1
            stopPlayback()
            playedOrders.clear()
            if (updateId != null) notifyVideoHolders(idx)
        }
        if (playerViewModel.loadingState.value) {
            playerViewModel.pause()
            pendingDownload = true
        }
        if (PlayerHolder.isPlaying()) {
            PlayerHolder.pausePlayback()
            pendingExport = true
        }
        // A chat with no voices gives an empty list, which passes the link check and reaches
        // `playNextVoice`, where the empty queue ends playback.
        val voices = chat.voices ?: emptyList()
        // Only local files supported
        if (voices.any { it.link.isNullOrEmpty() }) {
            // When any voice lacks a link, nothing plays and the players paused just above are
            // restored at once.
            if (pendingDownload) playerViewModel.maybeShowAd()
            if (pendingExport) PlayerHolder.resumePlayback()
            pendingDownload = false; pendingExport = false
            return
        }

        // The queued voices collected so far are kept; the chat's own voices are copied in only
        // when its queue is still empty.
        paused = false
        pendingChatId = newChatId
        val list = voicesByChatId.getOrPut(newChatId) { ArrayList() }
        if (list.isEmpty()) voices.forEach { list.add(it) }
        playNextVoice()
    }

    /**
     * Stops only when the voice player reports playing. Afterwards the voice state is cleared, the
     * paused players are restored and the playing chat's rows are redrawn.
     */
    fun stopVoicePlayback() {
        if (VoicePlayer.playing) {
            VoicePlayer.release()

            val updateId = pendingChatId
            val idx = if (updateId != null) indexOfChat(updateId) else -1
            stopPlayback()
            voicePlaying = false
            pendingChatId = null
            paused = false
            playedOrders.clear()
            if (pendingDownload) playerViewModel.maybeShowAd()
            if (pendingExport) PlayerHolder.resumePlayback()
            pendingDownload = false; pendingExport = false
            if (updateId != null) notifyVideoHolders(idx)
        }
    }

    /**
     * Plays the lowest unplayed order of the `pendingChatId` queue. Its completion listener calls
     * this method again, so the queue plays through in order until nothing is left. At the end,
     * playback state is cleared and the paused players are restored.
     */
    fun playNextVoice() {
        // A paused state stops the chain here, including when called from the completion listener.
        if (paused) return
        val chatId = pendingChatId ?: return
        // The queue is sorted by order on every call, so voices added while playing still play in
        // order.
        val voices = voicesByChatId[chatId]?.sortedBy { it.order } ?: emptyList()
        // An unknown or empty queue ends playback exactly as a finished one does.
        if (voices.isEmpty()) {
            val idx = pendingChatId?.let { indexOfChat(it) } ?: -1
            stopPlayback()
            voicePlaying = false
            pendingChatId = null
            paused = false
            playedOrders.clear()
            notifyVideoHolders(idx)
            if (pendingDownload) playerViewModel.maybeShowAd()
            if (pendingExport) PlayerHolder.resumePlayback()
            pendingDownload = false
            pendingExport = false
            return
        }
        // Items with a null order are never picked.
        val next = voices.firstOrNull { it.order != null && !playedOrders.contains(it.order) }
        // Every order has been played, so playback ends and the state resets.
        if (next == null) {
            val idx = pendingChatId?.let { indexOfChat(it) } ?: -1
            stopPlayback()
            voicePlaying = false
            pendingChatId = null
            paused = false
            playedOrders.clear()
            notifyVideoHolders(idx)
            if (pendingDownload) playerViewModel.maybeShowAd()
            if (pendingExport) PlayerHolder.resumePlayback()
            pendingDownload = false
            pendingExport = false
            return
        }
        val url = next.link
        val order = next.order
        // A voice without a link is marked played and skipped by recursing. Example: orders 1 (no
        // link) and 2: 1 is marked, then 2 plays.
        if (url.isNullOrEmpty() || order == null) {
            playedOrders.add(order ?: -1)
            playNextVoice()
            return
        }
        voicePlaying = true
        // The order is marked played before playback starts, so the completion callback moves on
        // to the next one.
        playedOrders.add(order)

        // The playing chat's row and every visible video row are redrawn before the audio starts.
        val idx = chats.indexOfFirst { it.id == chatId }
        notifyVideoHolders(idx)
        if (idx != -1) {
            notifyItemChanged(idx)
        }
        // The listener runs `playNextVoice` again when this voice finishes.
        VoicePlayer.play(
            url,
            VoiceListener { playNextVoice() },
            false
        )
    }
    /**
     * Linear search by id; -1 when not listed.
     */
    fun indexOfChat(chatId: String): Int {
        for (i in chats.indices) if (chats[i].id == chatId) return i
        return -1
    }

    /**
     * Returns the first chat with that id, or null.
     */
    fun findChatById(chatId: String): Chat? {
        for (c in chats) if (chatId == c.id) return c
        return null
    }

    /**
     * Out-of-range positions, such as the footer's, give null.
     */
    fun getChat(pos: Int): Chat?{
        return if (pos >= 0 && pos < chats.size) {
            chats[pos]
        } else {
            null
        }
    }
    // Notifies the item at the given position and every visible video holder
    fun notifyVideoHolders(playingPosition: Int) {
        // -1 means no specific row to redraw, and only the video rows are notified.
        if (playingPosition != -1) {
            notifyItemChanged(playingPosition)
        }
        // Every attached video-search row is redrawn so it can pause or resume around voice
        // playback. Any exception, including a not-yet-attached `recyclerView`, is logged and
        // ignored.
        try {
            val recycled = recyclerView
            for (i in 0 until recycled.childCount) {
                val childView = recycled.getChildAt(i)
                val holder = recycled.getChildViewHolder(childView)
                if (holder is ChatStateHolder) {
                    // Uses each holder's current adapter position, read at the moment of the call.
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        } catch (e: Exception) {
            io.sentry.android.core.r.d("ChatAdapter", "Error notifying video holders", e)
        }
    }

    /**
     * Stops work owned by a holder as it goes back to the pool: animations, timers, coroutine
     * scopes and jobs are cancelled, and Compose compositions are disposed.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is ChatMessageViewHolder2 -> {
                // Hides the thinking view without animation, so a reused holder does not show it
                // for another message.
                holder.setThinkingVisible(false,false)
            }

            is PayMessageViewHolder -> {
                // Cancels every running animator and view animation of the pay-message row.
                holder.isAnimating = false
                holder.revealAnimator?.cancel(); holder.progressAnimator?.cancel()
                holder.headerView.animate().cancel(); holder.amountView.animate().cancel()
                holder.cardView.animate().cancel(); holder.statusView.animate().cancel()
                holder.detailView.animate().cancel(); holder.footerView.animate().cancel()
            }

            is BotMessageViewHolder2 -> {
                // Stops the OTP countdown; the start time stays in `startTimes`, so a later bind
                // resumes from the remaining time.
                holder.countDownTimer?.cancel()
            }

            is MusicChatViewHolder -> {
                holder.scope.cancel()
            }

            is ChatMessageViewHolder -> {
                // Empties the nested charge list so a reused holder starts without old items.
                val rc = holder.chargeAdapter
                rc?.let {
                    it.items = ArrayList<com.ixnevia.zigap.model.charge.ChargeCart>()
                    it.notifyDataSetChanged()
                    it.notifyDataSetChanged()
                }
            }
            is ChatItemViewHolder -> {
                holder.scope.cancel()
            }
            is VoiceChatViewHolder2b -> {
                holder.playbackJob?.cancel()
            }
            is ChatItemHolder -> {
                holder.loadJob?.cancel()
            }

            is WebSearchViewHolder,
            is NewsSearchViewHolder,
            is ChatViewHolder,
            is ChatStateHolder -> {
                (holder.itemView as? ComposeView)?.disposeComposition()
            }
        }
    }


    /** The listed messages, as the chat screen's handlers name them. */
    val items: ArrayList<Chat> get() = chats

    /** The fragment the list is shown in. */
    fun getFragment(): Fragment = chatFragment

    /**
     * Redraws every row with no item detail, as `refresh` does.
     */
    fun notifyChanged() = notifyDataSetChanged()

    /** Redraws every row (ChatScrollLoop, as the screen starts). */
    fun refresh() = notifyDataSetChanged()

    /**
     * Same as `clearChats`: typing state off, list emptied, every row redrawn.
     */
    fun clear() = clearChats()
}
