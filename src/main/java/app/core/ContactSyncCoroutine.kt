/*
 * Syncs contacts only when the check on this fragment passes; otherwise it asks for READ_CONTACTS
 * and collects the result, then returns. A sync fetches contacts, waits one second, and shows a
 * toast. Its text comes from the language table, falling back to the string resource. It then
 * stores the contacts through the view model in the fragment's lifecycle scope.
 */
package app.core

import androidx.lifecycle.lifecycleScope
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.language.Language
import com.ixnevia.zigap.ui.main.chat.ChatFragment

internal suspend fun ChatFragment.syncContacts() {
        if (!io.sentry.config.a_2.z(this)) {

            ChatHelper.requestPermissions(this, arrayOf("android.permission.READ_CONTACTS"))
                .collect(ChatEventHandler2(this, 7))
            return
        }
        storeContact.fetch()
        kotlinx.coroutines.delay(1000L)
        val context = requireContext()
        val value = (AppGlobals.languages["toast_message_sync"] as Language?)?.value
            ?: getString(R.string.toast_message_sync)
        ToastHelper.show(
            context,
            value

        )
        viewModel.addContactsInDataStore(requireContext(), storeContact, lifecycleScope)
    }
