package app.core

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixnevia.zigap.R
import com.ixnevia.zigap.ui.main.MainActivity

/*
 * The small helpers the profile hub and the privacy screen call: the app's store page, the dialogs'
 * look, HTML text, and the delete-account and location dialogs' bindings.
 */

/** The profile's "app" row: opens the app's page in the store, as the drawer does, then runs [then]. */
fun runActivityAction(activity: Activity, then: () -> Unit) {
    (activity as? MainActivity)?.callApplication()
    then()
}

/** Gives a dialog the app's dialog look (ToastHelper.setupDialog). */
fun styleDialog(dialog: Dialog) = ToastHelper.setupDialog(dialog)

/** Lays a screen's root out right to left (ToastHelper.setupRootView). */
fun styleRootView(root: View) = ToastHelper.setupRootView(root)

/** HTML text with the compact layout (Html.FROM_HTML_MODE_COMPACT). */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
}

/** The privacy screen's toast and dialog look, from ToastHelper. */
object UiUtils {
    @JvmStatic
    fun showToast(context: Context, message: String?) = ToastHelper.showToast(context, message)

    @JvmStatic
    fun styleDialog(dialog: Dialog) = ToastHelper.setupDialog(dialog)
}

/** View binding of layout/dialog_delete_account: why the account's deletion can't be undone, and its buttons. */
class DeleteAccountDialogBinding private constructor(private val rootView: View) : ViewBinding {
    val messageText: TextView = rootView.findViewById(R.id.tv_delete_account_message)
    val deleteButton: TextView = rootView.findViewById(R.id.btn_delete_account)
    val cancelButton: TextView = rootView.findViewById(R.id.btn_cancel_delete_account)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            DeleteAccountDialogBinding(inflater.inflate(R.layout.dialog_delete_account, null, false))
    }
}

/**
 * The privacy screen's two-button dialogs as one binding: the account's deletion (its message in
 * extraView, secondButton deletes, firstButton closes) and the location permission (firstButton opens
 * the settings, secondButton cancels, extraView closes).
 */
class DialogBinding private constructor(
    private val rootView: View,
    val firstButton: View,
    val secondButton: View,
    val extraView: View,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflateDeleteAccount(inflater: LayoutInflater): DialogBinding {
            val views = DeleteAccountDialogBinding.inflate(inflater)
            return DialogBinding(views.root, views.cancelButton, views.deleteButton, views.messageText)
        }

        @JvmStatic
        fun inflateLocationPermission(inflater: LayoutInflater): DialogBinding {
            val root = inflater.inflate(R.layout.dialoge_permission_location, null, false)
            return DialogBinding(
                root,
                root.findViewById(R.id.btn_accept_location),
                root.findViewById(R.id.btn_cancel_location),
                root.findViewById(R.id.close_location),
            )
        }
    }
}
