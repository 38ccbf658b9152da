package app.core

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import com.ixnevia.zigap.R

/*
 * The login screen's case of an R8-merged class whose other cases need screens of every part; the
 * function here does what its class does for the login case. Remove it when the class comes in.
 */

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
