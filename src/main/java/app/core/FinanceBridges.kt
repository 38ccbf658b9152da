package app.core

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

/*
 * The money screens' cases of R8-merged classes and helpers whose other cases need screens of
 * every part (they stay left out until those compile); each does what its class
 * does for the finance case.
 */

/** Saves the typed card (AddCardFragment's register button): the view model's submitCard. */
class SubmitCardJob(
    private val vm: PaymentViewModel2,
    private val cardNumber: String,
    private val holderName: String?,
    private val itemId: Long,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = vm.submitCard(cardNumber, holderName, itemId)
}

fun ResponseBody.readText(): String = string()

/** The last four characters, e.g. of a card number. */
fun String.lastFourDigits(): String = takeLast(4)

/** This colour with its alpha set to alpha (0 to 255). */
fun Int.withAlpha(alpha: Int): Int = (this and 0x00FFFFFF) or (alpha shl 24)

/** Pads the view by the system bars, so its content stays clear of them. */
fun View.setUpWithWindowInsets() {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        insets
    }
}

/** The card-to-card screen's handler of the card-to-card flow (CardToCardStateCollector): ChatEventHandler's kind 0. */
fun ChatEventHandler(fragment: com.ixnevia.zigap.ui.c2c.CardToCardFragment) = ChatEventHandler(fragment, 0)

/** The card-to-card flow under the name CardToCardStateCollector reads it by. */
val com.ixnevia.zigap.ui.main.MainViewModel.stateFlow get() = getC2cChatStateFlow()

/** Collects the card-to-card flow into the screen (CardToCardLifecycleCollector runs it while resumed). */
suspend fun observeCardToCardState(fragment: com.ixnevia.zigap.ui.c2c.CardToCardFragment) = CardToCardStateCollector(fragment)

/** The chat's handler of a top-up's created order (ChargeOrderCollector collects with it): opens the order dialog. */
fun ChargeEventHandler(fragment: com.ixnevia.zigap.ui.main.chat.ChatFragment): suspend (Any?) -> Unit =
    { callSuspend(ChargeEventHandler(fragment, null), it) }

/** The top-up dialog's handler of the verify answer (ChargeOrderVerifyCollector collects with it). */
fun ChargeResultCollector(fragment: com.ixnevia.zigap.ui.charge.ChargeOrderFragment): suspend (Any?) -> Unit =
    { callSuspend(ChargeResultCollector(fragment, null), it) }

/** Kotlin's joinToString under the R8 name InputFormatWatcher calls it by (ListUtils has it). */
object JoinUtils {
    @JvmStatic
    fun joinToString(items: Iterable<*>, separator: CharSequence, prefix: CharSequence?, postfix: CharSequence?, transform: Function1<*, *>?, mask: Int): String =
        ListUtils.joinToString(items, separator, prefix, postfix, transform, mask)
}

/** A card number's digits in groups of four (InputFormatWatcher joins them with dashes). */
object StringChunker {
    @JvmStatic
    fun chunk(digits: CharSequence): List<String> = digits.chunked(4)
}

/** The link registry (AppGlobals.settingsCache) under the name ReferredPersonsFetcher reads it by. */
object ApiLinks {
    val links get() = AppGlobals.settingsCache
}

/**
 * The chat's finance redirect (FinanceRedirectObserver): opens card-to-card the way the drawer's pay
 * button does, behind the finance authorization (checkC2cAuthAndNavigate).
 */
fun androidx.fragment.app.FragmentActivity.redirectToCard() {
    val main = this as? com.ixnevia.zigap.ui.main.MainActivity ?: return
    main.checkC2cAuthAndNavigate { MainNavigationAction(main, 0).invoke() }
}

/** FlowUtils.collectWithTransform as ChargeOrderObserver calls it: each value goes to action. */
suspend fun collectWithTransform(flow: kotlinx.coroutines.flow.Flow<*>, action: Any?) = FlowUtils.collectWithTransform(flow, action)

/** The redirect's state handler under the name ChargeRedirectCollector gives it. */
typealias RedirectToBankAction = ChargeOrderResultHandler

/** collectLatest, each value handed to action (a decompiled suspend lambda), as FlowUtils.collectWithTransform. */
suspend fun kotlinx.coroutines.flow.Flow<*>.collectLatestSafe(action: Any?) = FlowUtils.collectWithTransform(this, action)

/** The dialog whose buttons ClickActionListener handles (dismiss, back to the start, or the plans screen). */
typealias OwnerFragment = androidx.fragment.app.DialogFragment
