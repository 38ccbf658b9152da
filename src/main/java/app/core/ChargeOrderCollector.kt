/*
 * Hands charge create-order events to a ChargeEventHandler for this fragment, cancelling
 * unfinished handling whenever a newer event arrives.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects charge create-order flow.
 */
suspend fun ChatFragment.chargeOrderCollector() {
    chargeViewModel._chargeCreateOrderFlow.collectLatest(ChargeEventHandler(this))
}
