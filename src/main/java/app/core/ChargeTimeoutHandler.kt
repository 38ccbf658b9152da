/*
 * Waits an optional interval, then sends a charge timeout message one step beyond the chat's
 * current subtype. No subtype yields the first message. The first subtype yields the second
 * message and then cancels the shared interaction job. Any other subtype sends nothing.
 */
package app.core

import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.charge.MessageSubType
import com.ixnevia.zigap.model.chat.Chat
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.delay

class ChargeTimeoutHandler(
    private val chat: Chat,
    private val fragment: ChatFragment
) {
    suspend fun run() {
        // Waits only when a timeout is configured
        AppState.setting?.userInteractionTimeout?.let { timeout ->
            delay(timeout.toLong())
        }
        if (chat.messageSubType == null) {
            fragment.viewModel.sendTextMessageCharge(
                AppState.policyCache["charge_timeout_one"]?.let { lang -> lang.value
                } ?: fragment.getString(R.string.charge_timeout_one),
                MessageSubType.ChargeWait1.value,
            )
        } else if (chat.messageSubType == MessageSubType.ChargeWait1.value) {
            fragment.viewModel.sendTextMessageCharge(
                AppState.policyCache["charge_timeout_two"]?.let { lang -> lang.value
                } ?: fragment.getString(R.string.charge_timeout_two),
                MessageSubType.ChargeWait2.value,
            )
            ChatFragment.userInteractedJob?.cancel()
        }
    }
}
