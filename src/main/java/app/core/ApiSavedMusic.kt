package app.core

import com.ixnevia.zigap.model.savedmusic.SavedMusicResponse
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Path

/** The server's saved-music calls; each feature adds the calls its code makes. */
interface ApiSavedMusic {
    @POST("music/favorite/{id}")
    suspend fun addFavorite(@Path("id") musicId: Int): SavedMusicResponse

    @DELETE("music/favorite/{id}")
    suspend fun removeFavorite(@Path("id") musicId: Int): SavedMusicResponse
}
