package app.core

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.BottomSheetDialog
import com.google.android.material.card.MaterialCardView
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.chat.Chat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class PayMessageViewHolder(
    view: View,
    @JvmField val baseAdapter: VoicePlaybackAdapter,
    context: FragmentActivity,
    val lookupCallback: BinLookupCallback
) : BaseViewHolder(view) {

    @JvmField val activity: Activity = context

    /** The controls of the list's pay rows, which the screen showing the list sets (the card-to-card adapter's). */
    private val payRow: PayRowControls? get() = (baseAdapter as? ChatAdapter2)?.payRow

    // 2. Top Level Views
    val cardLayout: MaterialCardView = view.findViewById(R.id.card_layout)

    // 3. Source Card Views
    val sourceCard: MaterialCardView = view.findViewById(R.id.cardSource)
    val sourceCurveBg: View = view.findViewById(R.id.card_curve_bg_source)
    val sourceLogoBg: ImageView = view.findViewById(R.id.bank_logo_bg_source)
    val sourceLogo: ImageView = view.findViewById(R.id.bank_logo_source)
    val sourceLabel: TextView = view.findViewById(R.id.lblSource)
    val sourceCardNumber: TextView = view.findViewById(R.id.tvSourceCardNumber)
    val sourceHolderName: TextView = view.findViewById(R.id.tvSourceHolderName)

    // 4. Destination Card Views
    val destinationCard: MaterialCardView = view.findViewById(R.id.cardDestination)
    val destCurveBg: View = view.findViewById(R.id.card_curve_bg_dest)
    /** destCurveBg under the name the bank-info answer (`DispatchFunction` case 11) tints. */
    @JvmField val cardBackground: View = destCurveBg
    @JvmField val destLogoBg: ImageView = view.findViewById(R.id.bank_logo_bg_dest)
    @JvmField val destLogo: ImageView = view.findViewById(R.id.bank_logo_dest)
    val destLabel: TextView = view.findViewById(R.id.lblDestination)
    val destCardNumber: TextView = view.findViewById(R.id.tvDestCardNumber)
    @JvmField val destHolderName: TextView = view.findViewById(R.id.tvDestHolderName)

    // 5. Center/Bottom
    @JvmField val messageText: TextView = view.findViewById(R.id.chat_text)
    val amountCard: MaterialCardView = view.findViewById(R.id.cardAmount)
    val amountText: TextView = view.findViewById(R.id.badgeAmount)
    val timeText: TextView = view.findViewById(R.id.bot_time_text)
    val playButton: ImageView = view.findViewById(R.id.bot_play)
    val copyButton: ImageView = view.findViewById(R.id.copy)
    val reloadButton: ImageView = view.findViewById(R.id.reload)
    @JvmField val likeButton: ImageView = view.findViewById(R.id.text_like_feedback)
    @JvmField val dislikeButton: ImageView = view.findViewById(R.id.text_dislike_feedback)
    val actionsContainer: View = view.findViewById(R.id.actions_container)

    // Arrow
    val arrowIcon: ImageView = view.findViewById(R.id.ivArrow)

    /**
     * The renderer is built on the first bind, not when the holder is created.
     */
    val markdownRendererLazy = lazy { MarkdownTextRenderer(activity, baseAdapter.appContext) }

    var arrowAnimator: ObjectAnimator? = null
    var amountAnimator: ValueAnimator? = null

    var hasAnimated = false
    @JvmField var lastBin: String? = null

    // The entrance animation's state under the names the list's recycling reads: cleared, the
    // next chat bound here animates in again.
    var isAnimating: Boolean
        get() = hasAnimated
        set(value) { hasAnimated = value }
    val revealAnimator: ObjectAnimator? get() = arrowAnimator
    val progressAnimator: ValueAnimator? get() = amountAnimator
    val headerView: View get() = sourceCard
    val cardView: View get() = destinationCard
    val amountView: View get() = amountCard
    val statusView: View get() = sourceCurveBg
    val detailView: View get() = destCurveBg
    val footerView: View get() = actionsContainer

    /** The row's view and position, as its click listeners read them (ChatPaymentClickListener). */
    @JvmField val rootView: View = view
    fun adapterPosition(): Int = bindingAdapterPosition

    /**
     * Puts every property touched by the entrance animation back to rest. The arrow offset is not
     * handled here.
     */
    fun resetViewState() {
        sourceCard.translationY = 0f; sourceCard.alpha = 1f
        destinationCard.translationY = 0f; destinationCard.alpha = 1f
        cardLayout.setCardBackgroundColor(Color.WHITE)
        listOf(sourceLogo, sourceLabel, sourceHolderName, sourceCardNumber, destLogo, destLabel, destHolderName, destCardNumber).forEach {
            it.translationY = 0f; it.alpha = 1f
        }
        listOf(amountCard, sourceCurveBg, destCurveBg).forEach {
            if (it === amountCard) { it.scaleX = 1f; it.scaleY = 1f; it.alpha = 1f }
            else { it.translationX = 0f; it.alpha = 1f }
        }
        actionsContainer.translationY = 0f; actionsContainer.alpha = 1f
    }
    fun bind(chat: Chat, isLatest: Boolean) {
        // Pickers, the amount click, reload and the arrow are active only for the latest live
        // message.
        val isSendEnabled = isLatest && chat.isLiveMessage

        ChatAdapter2.setViewsEnabled(
            listOf(cardLayout, arrowIcon),
            isSendEnabled
        )
        val pay = chat.payMessage
        // Literal "\n" and "/n" become real newlines. Each newline then gets two trailing spaces
        // so markdown keeps it as a line break. The \[ \] \( \) delimiters become $$.
        val textStr = (chat.text ?: pay?.message ?: "")
            .replace("\\n", "\n").replace("/n", "\n").replace("\n", "  \n")
            .replace("\\[", "\$\$").replace("\\]", "\$\$").replace("\\(", "\$\$").replace("\\)", "\$\$")
        markdownRendererLazy.value.render(messageText, textStr)

        val calendar = Calendar.getInstance()
        calendar.timeInMillis = chat.time
        val hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
        val minute = calendar.get(Calendar.MINUTE).toString()
        // For example, 9:05 is shown as "05 : 09".
        val paddedHour = if (hour.length == 1) "0$hour" else hour
        val paddedMinute = if (minute.length == 1) "0$minute" else minute
        // Minute first, then hour
        timeText.text = "$paddedMinute : $paddedHour"
        // This is the final amount text. On the first interactive bind the counter below
        // overwrites it frame by frame.
        amountText.text = formatToman(pay?.amount)

        // Source Card Logic
        sourceLogo.setImageDrawable(null); sourceLogoBg.setImageDrawable(null); sourceCurveBg.background = null
        sourceCard.setCardBackgroundColor(Color.WHITE)

        val sourceNumber = pay?.originCard?.replace(" ", "") ?: ""
        // Spaces are removed first, so "6219 8610 1234 5678" shows as "**** **** **** 5678".
        // Shorter values are shown unmasked.
        sourceCardNumber.text = if (sourceNumber.length >= 16) "**** **** **** ${sourceNumber.takeLast(4)}" else sourceNumber

        // The source bank name and logo are fixed and do not depend on originCard.
        sourceHolderName.text = "بانک پاسارگاد"
        sourceLogo.setImageResource(R.drawable.ic_pasargad); sourceLogoBg.setImageResource(R.drawable.ic_pasargad)
        sourceCurveBg.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(ColorUtils.setAlphaComponent(Color.parseColor("#FFE5A0"), 190), ColorUtils.setAlphaComponent(Color.parseColor("#FFE5A0"), 40), Color.WHITE, Color.WHITE)
        ).apply { shape = GradientDrawable.OVAL }

        // Destination Card Logic
        destinationCard.setCardBackgroundColor(Color.WHITE)
        val rawDest = pay?.destinationCard ?: ""
        // Persian and Arabic-Indic digits map to ASCII. The isDigit filter also keeps digits from
        // other scripts unchanged.
        val cleanDest = if (rawDest.isEmpty()) "" else rawDest.map { char ->
            when (char) {
                '۰', '٠' -> '0'; '۱', '١' -> '1'; '۲', '٢' -> '2'
                '۳', '٣' -> '3'; '۴', '٤' -> '4'; '۵', '٥' -> '5'
                '۶', '٦' -> '6'; '۷', '٧' -> '7'; '۸', '٨' -> '8'
                '۹', '٩' -> '9'; else -> char
            }
        }.joinToString("").filter { it.isDigit() }
        // The BIN is the first six normalised digits; with fewer digits no lookup is made and the
        // logo area stays empty.
        val currentBin = if (cleanDest.length >= 6) cleanDest.take(6) else ""
        // The display uses the raw value with spaces removed, not the normalised one. For example, "6037991234567890"
        // becomes "6037  9912  3456  7890", with two spaces between groups.
        destCardNumber.text = if (rawDest.replace(" ", "").length >= 16) rawDest.replace(" ", "").chunked(4).joinToString("  ") else rawDest
        destHolderName.text = pay?.destinationCardHolderName

        // Logos are cleared and looked up again only when the BIN changes, so rebinding the same
        // card does not blank the logo. An empty BIN still counts as a change from the initial
        // null.
        val binChanged = currentBin != lastBin
        if (binChanged) {
            destLogo.visibility = View.INVISIBLE; destLogoBg.visibility = View.INVISIBLE
            destLogo.setImageDrawable(null); destLogoBg.setImageDrawable(null)
            destCurveBg.background = null
            // lastBin is updated before the lookup starts, so a result for an older BIN fails the
            // check in the listener and is dropped.
            lastBin = currentBin

            if (currentBin.isNotEmpty()) {
                val listener: (String?, Int, Int) -> Unit = { name, logoRes, tint ->
                    if (currentBin == lastBin) {
                        destHolderName.text = name
                        destLogo.setImageResource(logoRes); destLogoBg.setImageResource(logoRes)
                        destLogo.visibility = View.VISIBLE; destLogoBg.visibility = View.VISIBLE
                        // A logo resource of 0 means no logo, so no tinted curve is drawn.
                        if (logoRes != 0) {
                            destCurveBg.background = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(ColorUtils.setAlphaComponent(tint, 190), ColorUtils.setAlphaComponent(tint, 40), Color.WHITE, Color.WHITE)
                            ).apply { shape = GradientDrawable.OVAL }
                        } else {
                            destCurveBg.background = null
                        }
                    }
                }
                // The listener may run after later binds; the lastBin check above keeps late
                // results from landing on the wrong card.
                lookupCallback(currentBin, listener)
            }
        }

        // Listeners are cleared when inactive so a recycled holder does not keep handlers bound to
        // a previous chat.
        if (isSendEnabled) {
            sourceCard.setOnClickListener { showCardPicker(chat, chat.sourceCardSelectedIndex ?: bindingAdapterPosition, true) }
            amountCard.setOnClickListener { payRow?.onAmountClick?.invoke(chat) }
            destinationCard.setOnClickListener { showCardPicker(chat, chat.destinationCardSelectedIndex ?: bindingAdapterPosition, false) }
        } else {
            sourceCard.setOnClickListener(null)
            amountCard.setOnClickListener(null)
            destinationCard.setOnClickListener(null)
        }

        // UI Setup
        copyButton.setOnClickListener { payRow?.onCopyClick?.invoke(messageText, copyButton) }
        reloadButton.visibility = if (isSendEnabled) View.VISIBLE else View.GONE
        reloadButton.setOnClickListener { payRow?.onReloadClick?.invoke(this) }
        likeButton.setOnClickListener { baseAdapter.onLikeClick?.invoke(chat) }
        dislikeButton.setOnClickListener { baseAdapter.onDislikeClick?.invoke(chat) }
        // Both buttons are reset to neutral first so a recycled holder does not keep an earlier
        // highlight. The status strings must match exactly.
        likeButton.setBackgroundResource(R.drawable.shape_like)
        dislikeButton.setBackgroundResource(R.drawable.shape_dislike)
        chat.feedback?.let {
            when (it.status) {
                "Like" -> { likeButton.setBackgroundResource(R.drawable.shape_like_orange); dislikeButton.setBackgroundResource(R.drawable.shape_dislike) }
                "DisLike" -> { dislikeButton.setBackgroundResource(R.drawable.shape_dislike_orange); likeButton.setBackgroundResource(R.drawable.shape_like) }
            }
        }
        // The play button shows if either the voice list or the single voice is non-empty.
        playButton.visibility = if (chat.voices.isNullOrEmpty() && chat.voice.isNullOrEmpty()) View.GONE else View.VISIBLE
        playButton.setOnClickListener { payRow?.onVoiceClick?.invoke(chat, playButton, adapterPosition) }

        // Animation Logic
        if (!hasAnimated) {
            if (isSendEnabled) {
                val targetBalance = pay?.amount
                // Pre-set initial states for animation
                sourceCard.translationY = 80f; sourceCard.alpha = 0f
                destinationCard.translationY = 80f; destinationCard.alpha = 0f
                amountCard.scaleX = 0.8f; amountCard.scaleY = 0.8f; amountCard.alpha = 0f
                actionsContainer.translationY = 30f; actionsContainer.alpha = 0f

                val sourceInnerViews = listOf(sourceLogo, sourceLabel, sourceHolderName, sourceCardNumber)
                val destInnerViews = listOf(destLogo, destLabel, destHolderName, destCardNumber)
                (sourceInnerViews + destInnerViews).forEach { it.translationY = 30f; it.alpha = 0f }

                sourceCurveBg.translationX = -80f; sourceCurveBg.alpha = 0f
                destCurveBg.translationX = 80f; destCurveBg.alpha = 0f
                val originalColor = Color.WHITE
                // The outer card stays transparent until the destination card finishes, at 200 +
                // 600 = 800 ms, then turns white again.
                cardLayout.setCardBackgroundColor(ColorUtils.setAlphaComponent(originalColor, 0))

                sourceCard.animate().translationY(0f).alpha(1f).setDuration(600L).setInterpolator(DecelerateInterpolator()).start()
                destinationCard.animate().translationY(0f).alpha(1f).setStartDelay(200L).setDuration(600L).setInterpolator(DecelerateInterpolator())
                    .withEndAction { cardLayout.setCardBackgroundColor(originalColor) }.start()

                // The delays stagger in 60 ms steps: source views start at 150, 210, 270 and 330
                // ms, and destination views at 300 to 480 ms.
                sourceInnerViews.forEachIndexed { index, view -> view.animate().translationY(0f).alpha(1f).setStartDelay(150L + (index * 60L)).setDuration(1000).setInterpolator(DecelerateInterpolator()).start() }
                destInnerViews.forEachIndexed { index, view -> view.animate().translationY(0f).alpha(1f).setStartDelay(300L + (index * 60L)).setDuration(1000).setInterpolator(DecelerateInterpolator()).start() }

                sourceCurveBg.animate().translationX(0f).alpha(1f).setStartDelay(250L).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
                destCurveBg.animate().translationX(0f).alpha(1f).setStartDelay(400L).setDuration(1000).setInterpolator(DecelerateInterpolator()).start()
                amountCard.animate().scaleX(1f).scaleY(1f).alpha(1f).setStartDelay(500L).setDuration(750L).setInterpolator(OvershootInterpolator(1.2f)).start()

                val effectiveTarget = targetBalance ?: 0.0
                // The counter runs only for a positive amount. It goes from 0 to the amount over
                // 1200 ms after 300 ms. Each frame is truncated to a whole number.
                if (effectiveTarget > 0) {
                    amountAnimator?.cancel()
                    amountAnimator = ValueAnimator.ofFloat(0f, effectiveTarget.toFloat()).apply {
                        duration = 1200; startDelay = 300; interpolator = DecelerateInterpolator()
                        addUpdateListener { animator -> amountText.text = animator.animatedValue.let { value ->
                            val longVal = (value as? Float ?: 0f).toLong()
                            NumberFormat.getNumberInstance(Locale("fa", "IR")).format(longVal) + " (تومان)"
                        } }
                    }.also { it.start() }
                }
                actionsContainer.animate().translationY(0f).alpha(1f).setStartDelay(800L).setDuration(700).setInterpolator(DecelerateInterpolator()).start()
                arrowAnimator?.cancel()
                if (isSendEnabled) {
                    arrowAnimator = ObjectAnimator.ofFloat(arrowIcon, "translationX", 0f, -20f).apply {
                        duration = 600; repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.REVERSE; interpolator = DecelerateInterpolator(); start()
                    }
                }
            } else {
                resetViewState()
            }
            hasAnimated = true
        } else {
            resetViewState()
            if (isSendEnabled) {
                // An arrow loop that is already running is left alone, so rebinding does not
                // restart it mid-swing.
                if (arrowAnimator?.isRunning != true) {
                    arrowAnimator = ObjectAnimator.ofFloat(arrowIcon, "translationX", 0f, -20f).apply {
                        duration = 600; repeatCount = ObjectAnimator.INFINITE; repeatMode = ObjectAnimator.REVERSE; interpolator = DecelerateInterpolator(); start()
                    }
                }
            } else {
                // The animations are cancelled so nothing started by an earlier interactive bind
                // keeps moving views after they were reset. The arrow goes back to 0.
                arrowAnimator?.cancel(); amountAnimator?.cancel()
                arrowIcon.translationX = 0f
                sourceCard.animate().cancel(); destinationCard.animate().cancel(); amountCard.animate().cancel()
                sourceCurveBg.animate().cancel(); destCurveBg.animate().cancel(); actionsContainer.animate().cancel()
                listOf(sourceLogo, sourceLabel, sourceHolderName, sourceCardNumber, destLogo, destLabel, destHolderName, destCardNumber).forEach { it.animate().cancel() }
            }
        }
    }

    fun showCardPicker(chat: Chat, selectedIndex: Int, isSource: Boolean) {
        // An index of -1 opens no picker.
        if (selectedIndex == -1) return
        val currentActivity = activity

        // 1. Initialize Dialog with the custom modal theme
        val dialog = BottomSheetDialog(
            currentActivity,
            R.style.BottomSheetDialogTheme
        ).apply {
            // With this mode the sheet resizes when the keyboard opens.
            window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }

        // 2. Inflate the content view
        val behaviorView = currentActivity.layoutInflater.inflate(R.layout.layout_edit_source_list_bottom_sheet, null)

        val tvHeader = behaviorView.findViewById<TextView>(R.id.tvHeaderTitle)
        val rvCards = behaviorView.findViewById<RecyclerView>(R.id.rvCards)

        tvHeader.text = if (isSource) "کارت های مبدا" else "کارت های مقصد"
        rvCards.layoutManager = LinearLayoutManager(currentActivity)

        // 3. Set content
        dialog.setContentView(behaviorView)

        // 4. Let the adapter fill the card list
        if (isSource) {
            payRow?.onPlayClick?.invoke(chat, rvCards, dialog, selectedIndex)
        } else {
            payRow?.onStopClick?.invoke(chat, rvCards, dialog, selectedIndex)
        }

        // 5. Show
        dialog.show()
    }


    companion object {
        /**
         * Null and zero both give a Persian zero. Fractions are truncated, so 125000.7 formats as
         * 125000 in Persian-locale digits with grouping. If formatting throws, plain digits are
         * used.
         */
        fun formatToman(value: Double?): String {
            if (value == null || value == 0.0) return "۰ (تومان)"
            return try {
                NumberFormat.getNumberInstance(Locale("fa", "IR")).format(value.toLong()) + " (تومان)"
            } catch (e: Exception) { "${value.toLong()} (تومان)" }
        }
        /**
         * Persian and Arabic-Indic digits map to ASCII, and anything else outside '0'..'9' is
         * dropped. For example, "۶۰۳۷-99" gives "603799".
         */
        fun extractDigits(input: String): String =
            input.map { char ->
                when(char) {
                    '۰', '٠' -> '0'; '۱', '١' -> '1'; '۲', '٢' -> '2'
                    '۳', '٣' -> '3'; '۴', '٤' -> '4'; '۵', '٥' -> '5'
                    '۶', '٦' -> '6'; '۷', '٧' -> '7'; '۸', '٨' -> '8'
                    '۹', '٩' -> '9'; else -> char
                }
            }.joinToString("").filter { it in '0'..'9' }
    }
}

/**
 * What a pay message row's controls do (PayMessageViewHolder); the screen that shows the list sets
 * them on its adapter (ChatAdapter2.payRow).
 */
class PayRowControls {
    var onAmountClick: ((Chat) -> Unit)? = null
    var onCopyClick: ((TextView, ImageView) -> Unit)? = null
    var onReloadClick: ((PayMessageViewHolder) -> Unit)? = null
    var onVoiceClick: ((Chat, ImageView, Int) -> Unit)? = null
    /** Fills the source (play) or destination (stop) card picker of a pay message: (chat, its list, the sheet, the row's position). */
    var onPlayClick: ((Chat, RecyclerView, BottomSheetDialog, Int) -> Unit)? = null
    var onStopClick: ((Chat, RecyclerView, BottomSheetDialog, Int) -> Unit)? = null
}
