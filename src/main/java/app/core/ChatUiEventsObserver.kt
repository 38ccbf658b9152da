/*
 * Switches to the favorite icon on every UI event from the view model, ignoring the event's value.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.ChatFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun ChatFragment.ChatUiEventsObserver(){
    viewModel.uiEvents.collectLatest {
           switchtoFavoriteIcon()
    }
}
