/*
 * Each time the fragment's view reaches RESUMED, starts observing card-to-card state, and cancels
 * that observation whenever the view drops below RESUMED.
 */
package app.core

import com.ixnevia.zigap.ui.c2c.CardToCardFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

suspend fun CardToCardFragment.collectCardToCardLifecycle() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        observeCardToCardState(this@collectCardToCardLifecycle)
    }
}
