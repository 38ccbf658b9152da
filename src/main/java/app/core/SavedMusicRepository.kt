package app.core

import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse

/** The user's saved (favourite) music and episodes on the server. */
class SavedMusicRepository(val api: ApiSavedMusicImpl) {

    suspend fun addFavorite(musicId: Int): SavedMusicResponse = api.service.addFavorite(musicId)

    suspend fun removeFavorite(musicId: Int): SavedMusicResponse = api.service.removeFavorite(musicId)
}
