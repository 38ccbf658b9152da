package app.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.ixnevia.zigap.R
import kotlin.coroutines.EmptyCoroutineContext

/*
 * The login screens' cases of two R8-merged classes whose other cases need screens of every part
 * (SuspendErrorHandler.java stays left out until it compiles); each
 * function here does what its class does for the login case. Remove them when the classes come in.
 */

/** SuspendErrorHandler's case for ErrorContext: a failed call goes to the view model's errorHandler. */
fun SuspendErrorHandler(context: ErrorContext, kind: Int): Any {
    val handler: suspend (Any?, Any?) -> Unit = { _, error ->
        context.errorHandler.handleException(EmptyCoroutineContext, error as Throwable)
    }
    return handler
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
