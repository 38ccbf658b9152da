package app.core

import android.Manifest
import android.app.KeyguardManager
import android.content.Intent

import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.model.chat.Contact
import com.ixnevia.zigap.ui.keyguard.KeyguardActivity
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.splash.SplashActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import app.core.KeyguardLockHolder as KeyguardCache

/**
 * Picks the reaction by actionType; p1 must be a Chat for 1 and the default branch and a Contact
 * for 3, or the cast throws.
 */
class CoreWakeWordActionHandler(
    private val fragment: WakeWordBottomSheetFragment, 
    private val actionType: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(actionType) {
            0 -> fragment.getLocationUser()
            1 -> { 
                val chat = p1 as Chat
                // A contact is preselected only when the reply is a contact reply holding exactly
                // one contact.
                if (chat.responseType == "Contact" && chat.contacts?.size == 1) {
                    Utils.contactsSelection = chat.contacts?.firstOrNull()
                }
                fragment.activity?.finish()
                fragment.startActivity(Intent(fragment.requireContext(), KeyguardActivity::class.java)) 
            }
            2 -> {
                // The keyguard manager is looked up once and kept in KeyguardCache for later
                // calls.
                if (KeyguardCache.keyguardManager == null) {
                    val systemService = AppGlobals.getContext().getSystemService("keyguard")
                    KeyguardCache.keyguardManager = systemService as KeyguardManager
                }
                // An unlocked device restarts on the splash screen in a cleared task; a locked one
                // goes to the keyguard activity.
                if (!KeyguardCache.keyguardManager!!.isKeyguardLocked) {
                    fragment.activity?.finish()
                    val intent = Intent(fragment.requireContext(), SplashActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    fragment.startActivity(intent)
                } else {
                    fragment.activity?.finish()
                    fragment.startActivity(Intent(fragment.requireContext(), KeyguardActivity::class.java))
                }
            }
            3 -> {
                val contact = p1 as Contact
                // Calls at once when the check passes; otherwise CALL_PHONE is requested with code
                // 19 and the contact kept for the callback.
                if (io.sentry.config.a_2.y(fragment)) fragment.callContact(contact.phoneNumber.orEmpty()) 
                else PermissionHelper.from(fragment).permissions(Manifest.permission.CALL_PHONE).request(PermissionResultCallback(fragment, 19, contact))
            }
            else -> { 
                val chat = p1 as Chat
                // Stops repeated taps from launching twice; the flag is not reset here.
                if (!fragment.isNavigatingToApp) {
                    fragment.isNavigatingToApp = true
                    val indexOf = fragment.wakeWordAdapter.chats.indexOf(chat)
                    // Uses the text of the chat just before this one; index 0 or -1 falls back to
                    // a fixed prompt.
                    val prompt = if (indexOf > 0) (fragment.wakeWordAdapter.chats[indexOf - 1] as Chat).text else "خرید شارژ"
                    // Set before either branch, so the chat is stored whether MainActivity or the
                    // keyguard activity opens.
                    AppState2.pendingChat = chat
                    if (KeyguardCache.keyguardManager == null) {
                        val systemService = AppGlobals.getContext().getSystemService("keyguard")
                        KeyguardCache.keyguardManager = systemService as KeyguardManager
                    }
                    if (!KeyguardCache.keyguardManager!!.isKeyguardLocked) {
                        fragment.activity?.finish()
                        val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); intent.putExtra("OPEN_FROM_WAKE_WORD", true); intent.putExtra("SESSION_ID", fragment.viewModel.getCurrentSessionId()); intent.putExtra("USER_PROMPT_TEXT", prompt); fragment.startActivity(intent)
                    } else {
                        fragment.activity?.finish()
                        fragment.startActivity(Intent(fragment.requireContext(), KeyguardActivity::class.java))
                    }
                }
            }
        }
    }
}
