package app.core

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.login.phone.LoginPhoneFragment
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The login screens' cases of two R8-merged classes whose other cases need screens of every part
 * (SuspendErrorHandler.java and FieldTextWatcher.kt stay left out until those compile); each
 * function here does what its class does for the login case. Remove them when the classes come in.
 */

/** SuspendErrorHandler's case for ErrorContext: a failed call goes to the view model's errorHandler. */
fun SuspendErrorHandler(context: ErrorContext, kind: Int): Any {
    val handler: suspend (Any?, Any?) -> Unit = { _, error ->
        context.errorHandler.handleException(EmptyCoroutineContext, error as Throwable)
    }
    return handler
}

/** FieldTextWatcher's case 5: the phone field enables the next button once the number is long enough. */
fun FieldTextWatcher(kind: Int, phoneFragment: LoginPhoneFragment): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(editable: Editable?) {}

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val enabled = text!!.length > 10
        val button = phoneFragment.binding.nextButton
        button.setBackgroundResource(if (enabled) R.drawable.bg_violet_button else R.drawable.bg_gray_button)
        button.isEnabled = enabled
        button.setTextColor(ContextCompat.getColor(phoneFragment.requireContext(), if (enabled) R.color.white else R.color.black))
    }
}

/**
 * The terms sheet of the login screen (MusicPlayerUtils.showPolicyDialog with the callback MultiHandler(23),
 * which is left out with its grab-bag): the server's general policy text when loaded, with an OK button.
 */
fun showPolicyDialog(activity: Activity) {
    val text = AppState.policy?.general ?: activity.getString(R.string.txt_policy)
    AlertDialog.Builder(activity)
        .setMessage(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY))
        .setPositiveButton(android.R.string.ok, null)
        .show()
}
