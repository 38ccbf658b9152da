package app.core

import com.ixnevia.zigap.model.music.MusicApiResponse
import com.ixnevia.zigap.model.podcast.Episode
import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/** The user's saved (favourite) music and episodes on the server. */
class SavedMusicRepository(val api: ApiSavedMusicImpl) {

    /** Saved-mark changes, as (media id, whether the post is on screen), for every screen that shows them. */
    @JvmField
    val bookmarkUpdateEvent = BookmarkEvents()

    suspend fun addFavorite(musicId: Int): SavedMusicResponse = api.service.addFavorite(musicId)

    suspend fun removeFavorite(musicId: Int): SavedMusicResponse = api.service.removeFavorite(musicId)

    suspend fun addFavorite(id: Int, isEpisode: Boolean): SavedMusicResponse =
        if (isEpisode) api.service.addFavoriteEpisode(id) else addFavorite(id)

    suspend fun removeFavorite(id: Int, isEpisode: Boolean): SavedMusicResponse =
        if (isEpisode) api.service.removeFavoriteEpisode(id) else removeFavorite(id)

    suspend fun getSavedMusic(): MusicApiResponse = api.service.getSavedMusic()

    suspend fun getSavedEpisodes(): Episode = api.service.getSavedEpisodes()

    suspend fun postBookmarkUpdate(mediaId: Int, isDisplayedPost: Boolean) =
        bookmarkUpdateEvent.flow.emit(Pair(mediaId, isDisplayedPost))

    /** A shared flow of the changes; getItems is its replay cache. */
    class BookmarkEvents(val flow: MutableSharedFlow<Any?> = MutableSharedFlow(replay = 1)) :
        ItemsProvider, Flow<Any?> by flow {
        override fun getItems(): MutableList<Any?> = flow.replayCache.toMutableList()
    }
}
