/*
 * Feeds each uiState to wakeWordCollectAction; collectLatest cancels an unfinished action when a
 * newer state arrives.
 */
package app.core

import com.ixnevia.zigap.ui.wakeword.WakeWordBottomSheetFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun WakeWordBottomSheetFragment.WakeWordStateObserver() {
        playerViewModel.uiState.collectLatest { event ->
            wakeWordCollectAction(event)
        }
    }
