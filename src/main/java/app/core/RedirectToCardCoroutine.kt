/*
 * Stops the running chat reply and runs UI hooks on the main thread around a two-second pause. It
 * then opens the card-to-card screen, passing the session id and content from the payload as
 * arguments.
 */
package app.core

import android.os.Bundle
import com.ixnevia.zigap.R
import com.ixnevia.zigap.model.card.FinanceRedirectPayload
import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ChatFragment.redirectToCardToCard(payload: FinanceRedirectPayload) {
    viewModel.sendStopMessage()
    chatAdapter.onStopMessageSent()

    withContext(Dispatchers.Main) {
        beforeCardRedirectDelay()
    }

    // The pause runs on the caller's dispatcher, between the two main-thread hooks.
    kotlinx.coroutines.delay(2000L)

    withContext(Dispatchers.Main) {
        afterCardRedirectDelay()
    }

    val fragment = CardToCardFragment().apply {
        arguments = Bundle().apply {
            putLong("REDIRECT_SESSION_ID", payload.sessionId)
            putString("REDIRECT_CONTENT", payload.content)
        }
    }
    // Adding the transaction to the back stack means going back returns to the chat.
    parentFragmentManager.beginTransaction().apply {
        replace(R.id.container_fragment, fragment)
        addToBackStack("CardToCardFragment")
        commit()
    }
}
