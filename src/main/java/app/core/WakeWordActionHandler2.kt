/*
 * Handles two click callbacks from the wake-word bottom sheet, chosen by handlerType. Type 0 takes
 * a charge cart and its chat, stores the chat in shared state, and leaves the sheet for the main
 * screen, or for the keyguard screen when the device is locked. Any other type sends a suggested
 * question as a chat and clears the related questions from the adapter.
 */
package app.core

import android.app.Activity
import android.app.KeyguardManager
import android.content.Context
import android.content.Intent

import com.ixnevia.zigap.model.charge.ChargeCart
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.keyguard.KeyguardActivity
import com.ixnevia.zigap.ui.main.MainActivity
import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

@Suppress("unused")
class WakeWordActionHandler2(
    private val fragment: WakeWordBottomSheetFragment,
    private val handlerType: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (handlerType) {
            0 -> { // Handle Charge Cart Click
                val cart = arg1 as ChargeCart
                val chat = arg2 as Chat

                // Blocks repeat taps; once the flag is set, later type-0 clicks return at once,
                // and nothing in this handler clears it.
                if (fragment.isNavigatingToApp) return
                fragment.isNavigatingToApp = true
                val questionIndex = fragment.wakeWordAdapter.chats.indexOf(chat)
                // The chat before the cart's chat holds the user's question; an index of 0, or -1
                // when the chat is absent, falls back to the fixed text.
                val originalQuestion = if (questionIndex > 0) {
                    fragment.wakeWordAdapter.chats[questionIndex - 1].text
                } else {
                    "خرید شارژ"
                }
                // Set the order and store the full chat
                chat.mobileOperatorItems = mutableListOf(cart)
                AppState2.pendingChat = chat

                // The keyguard manager is looked up once and cached in the shared holder.
                if (KeyguardLockHolder.keyguardManager == null) {
                    KeyguardLockHolder.keyguardManager =
                        AppGlobals.application.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                }
                val km = KeyguardLockHolder.keyguardManager!!
                // Unlocked: finish the sheet's activity and open MainActivity in a new, cleared
                // task with session and question extras. Locked: open KeyguardActivity with no
                // extras.
                if (!km.isKeyguardLocked) {
                    fragment.activity?.finish()
                    val intent = Intent(fragment.requireContext(), MainActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        putExtra("OPEN_FROM_WAKE_WORD", true)
                        putExtra("SESSION_ID", fragment.viewModel.getCurrentSessionId())
                        putExtra("SESSION_TITLE", fragment.viewModel.getCurrentSessionTitle())
                        putExtra("USER_PROMPT_TEXT", originalQuestion)
                    }
                    fragment.startActivity(intent)
                } else {
                    fragment.activity?.finish()
                    val keyguardIntent = Intent(
                        fragment.requireContext(),
                        KeyguardActivity::class.java
                    )
                    fragment.startActivity(keyguardIntent)
                }

            }

            else -> { // Handle Suggestion Click

                // The text is sent only when non-null, but related questions are removed and
                // action mode is closed either way.
                val chat = arg1 as Chat
                val questionText = chat.text
                if (questionText != null) {
                    fragment.sendChatClick(questionText)
                }
                fragment.wakeWordAdapter.chats.removeAll(fragment.relatedQuestionList())
                fragment.wakeWordAdapter.refresh()

                if (fragment.wakeWordAdapter.selectedChatIds.isNotEmpty()) {
                    fragment.wakeWordAdapter.finishActionMode()
                }
            }
        }
    }
}
