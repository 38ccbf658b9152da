package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.ui.main.MainActivity

/** A link of the app's own scheme, kept for MainActivity.checkDeepLink, which takes it once. */
object DeepLinkStore {
    @Volatile
    private var pending: Uri? = null

    fun save(uri: Uri) {
        pending = uri
    }

    fun take(): Uri? = pending.also { pending = null }
}

/** The chat's call-to-action buttons hand the app's own links here. */
fun handleDeepLink(uri: Uri) = DeepLinkStore.save(uri)

/** Opens a web or other external link in the app that handles it. */
fun Context.openLink(link: String?) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Sends the device's contacts to the server through the main screen's view model. */
suspend fun syncFullContacts(context: Context) {
    val activity = context as? MainActivity ?: return
    activity.viewModel.addContactsInDataStore(activity, ContactsDataStore(activity.applicationContext), activity.lifecycleScope)
}
