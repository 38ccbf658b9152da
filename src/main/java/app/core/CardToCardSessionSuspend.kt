package app.core

import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Reacts to the latest session readiness of the card-to-card screen. */
class CardToCardSessionSuspend(
    private val fragment: CardToCardFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val sessionReady = fragment.viewModel.isSessionReady()
        // A new value cancels the still-running action for the previous one, so only the latest
        // completes.
        sessionReady.collectLatest(CardToCardSessionAction(fragment))
    }
}

/** The secure session became ready (or stopped being so): the screen takes input only while it is. */
class CardToCardSessionAction(private val fragment: CardToCardFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(ready: Boolean) {
        fragment.sessionReady = ready
        fragment.updateInputState()
    }
}
