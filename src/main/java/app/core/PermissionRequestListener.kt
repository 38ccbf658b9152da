package app.core

import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import com.permissionx.guolindev.callback.RequestCallback

/**
 * The chat screen's answer to a runtime permission request. Code 2 (CALL_PHONE for a contact
 * card): once granted, the contact is called; a refusal calls no one.
 */
class PermissionRequestListener(private val fragment: ChatFragment, private val code: Int, private val payload: Any?) : RequestCallback {
    override fun onResult(allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
        if (!allGranted) return
        when (code) {
            2 -> fragment.callContact((payload as Contact).phoneNumber)
        }
    }
}
