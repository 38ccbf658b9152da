/*
 * Publishes Loading to _deleteFavoriteMusic before any request starts. It then builds a one-value
 * flow on Dispatchers.IO, wraps it in Jb0 with a FavoriteMusicFlowAction, and collects the result
 * into SavedMusicCollector.
 */
package app.core

import app.core.FavoriteMusicFlowAction
import app.core.Jb0
import app.core.Loading
import app.core.SavedMusicCollector
import com.ixnevia.zigap.ui.main.chat.player.savedmusic.SavedMusicViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

suspend fun toggleFavoriteMusic(viewModel: SavedMusicViewModel, isLiked: Boolean, musicPkId: Int){
    viewModel._deleteFavoriteMusic.value = Loading
    // When isLiked is true the track is added to favorites, and when it is false it is removed.
    // Both branches emit exactly once.
    Jb0((if(isLiked) flow {
        emit(viewModel.savedMusicRepository.addFavorite(musicPkId))
    }.flowOn(Dispatchers.IO) else flow {
        emit(viewModel.savedMusicRepository.removeFavorite(musicPkId))
    }.flowOn(Dispatchers.IO)), FavoriteMusicFlowAction(viewModel, musicPkId, null, 1), 0)
        .collect(SavedMusicCollector(viewModel, 1))
}
