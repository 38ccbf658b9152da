package app.core

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.ixnevia.zigap.ui.giftcard.GiftCardFragment
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody

/*
 * The money screens' cases of R8-merged classes and helpers whose other cases need screens of
 * every part (FieldTextWatcher.kt stays left out until those compile); each does what its class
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

/** FieldTextWatcher's case 3: typing clears the gift card field's error. */
fun FieldTextWatcher(kind: Int, fragment: GiftCardFragment): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        fragment.binding.holderInputGiftCard.isErrorEnabled = false
    }
}
