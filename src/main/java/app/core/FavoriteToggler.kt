/*
 * Sets the add-favorite state to loading, then builds a flow for the music id. The flow uses
 * AddFavoriteSource when favorite is true and DelayedInvoke otherwise, and is moved onto the IY.b
 * context. It is wrapped in a RetryFlow with FavoriteAction and collected into
 * SavedMusicCollector.
 */
package app.core

import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel

class FavoriteToggler(
    private val viewModel: SavedMusicViewModel,
    private val musicId: Int,
    private val favorite: Boolean
) {

    suspend fun toggle() {
        viewModel._addFavoriteState.value = InfoState.Loading
        val repository = viewModel.savedMusicRepository

        val favoriteFlow = if (favorite){
            FlowBuilder(2,  AddFavoriteSource(repository, musicId, null)).applyContext(IY.b)
        }else{
            FlowBuilder(2,  DelayedInvoke(repository, musicId, null)).applyContext(IY.b)
        }

        val dataFlow = RetryFlow(favoriteFlow, FavoriteAction(viewModel, musicId, null, 0), 0)
        dataFlow.collect(SavedMusicCollector(viewModel, 0))
    }

}
